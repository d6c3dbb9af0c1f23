package com.eltarex.youle.util;

/**
 * 空持有者
 */
class EmptyHolder {
}
