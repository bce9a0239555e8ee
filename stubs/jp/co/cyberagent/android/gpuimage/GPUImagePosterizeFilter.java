// Stand-in for GPUImage, a renderer that needs OpenGL ES: it draws no filter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePosterizeFilter extends GPUImageFilter {
    public GPUImagePosterizeFilter(int colorLevels) {
    }
}
