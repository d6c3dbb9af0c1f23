/*
 * Reply to account binding; MineBindAccountCallback reads its status and msg.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

public class BindAccountResponse extends BaseRetData {
}
