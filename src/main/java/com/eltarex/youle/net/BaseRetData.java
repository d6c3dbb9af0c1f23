/*
 * Minimal response shape: an integer status and a message string.
 */
package com.eltarex.youle.net;

import java.io.Serializable;

public class BaseRetData implements Serializable {
    public int status;
    public String msg;
}
