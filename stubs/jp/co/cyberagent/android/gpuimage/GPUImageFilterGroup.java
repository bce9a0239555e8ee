// Stand-in for GPUImage (needs OpenGL ES): draws no filter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilterGroup extends GPUImageFilter {
    public void addFilter(GPUImageFilter filter) {
    }
}
