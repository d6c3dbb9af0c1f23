package com.eltarex.youle.bean;

/**
 * Item of MySection; nothing reads it.
 */
public class Video {
}
