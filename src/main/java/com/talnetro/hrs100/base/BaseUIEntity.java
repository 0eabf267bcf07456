package com.talnetro.hrs100.base;

import java.io.Serializable;

/**
 * UI Model 基类
 */
public class BaseUIEntity implements Serializable {
}
