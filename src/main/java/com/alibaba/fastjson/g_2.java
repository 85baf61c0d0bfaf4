package com.alibaba.fastjson;

import java.io.Closeable;
import java.io.Flushable;

public abstract class g_2 implements Closeable, Flushable {
}
