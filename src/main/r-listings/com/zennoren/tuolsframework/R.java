package com.zennoren.tuolsframework;

public final class R {
}
