// Stand-in for Matisse (refused): the picker's image loader; the system picker that the stand-in
// opens draws its own thumbnails, so nothing is asked of it here.
package com.zhihu.matisse.engine;

/**
 * Empty, unlike Matisse's ImageEngine, which declares image-loading methods.
 */
public interface ImageEngine {
}
