package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

/**
 * 通用response
 */
public class ModifyUserinfoResponse extends BaseRetData{
	
}
