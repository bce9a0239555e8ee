// Plain stand-in for GPUImage (a renderer that needs OpenGL ES, which the host lacks): the filter
// only records that it was chosen; GPUImageView shows its image unfiltered.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLightenBlendFilter extends GPUImageTwoInputFilter {
}
