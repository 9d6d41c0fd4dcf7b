package com.dratevex.photoadvert.weight.mop.utils;

/**
 * The smear tool's brush settings as the editors first create them; the editors keep the values
 * they change in their own fields (brush size, colour, paint type).
 */
public class PaintConfig {
}
