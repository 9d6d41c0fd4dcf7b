/*
 * Choices of advert source: tencent, ks, or other for anything else.
 */
package com.dratevex.photoadvert.ext

enum class AdertType {
    tencent,
    ks,
    other
}
