package com.alibaba.fastjson;

import java.io.Closeable;

public abstract class e_2
        implements Closeable {
}
