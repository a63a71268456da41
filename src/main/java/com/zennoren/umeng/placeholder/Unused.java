package com.zennoren.umeng.placeholder;

/**
 * Stand-in: MyApplication imports this type and never uses it.
 */
public final class Unused {
}
