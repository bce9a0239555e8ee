// Stand-in for GPUImage, a renderer that needs OpenGL ES: it draws no filter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageOverlayBlendFilter extends GPUImageTwoInputFilter {
}
