/*
 * Adds no fields; it is only a distinct subtype of BaseRetData.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

public class VerificationCodeResponse extends BaseRetData{
}
