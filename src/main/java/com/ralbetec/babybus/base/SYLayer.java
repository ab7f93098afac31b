/*
 * Empty subclass of the engine's Layer that the box bos draw onto.
 */
package com.ralbetec.babybus.base;

import com.wiyun.engine.nodes.Layer;

public class SYLayer extends Layer {
}
