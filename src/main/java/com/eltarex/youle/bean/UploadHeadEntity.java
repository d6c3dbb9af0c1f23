package com.eltarex.youle.bean;

/**
 * Data of the head-image upload reply; nothing reads it.
 */
public class UploadHeadEntity {
}
