/*
 * A ShaderProgram that looks up eight uniform locations by name. On each applyUniforms it sends
 * four scalar settings, bounded through MathUtils.clampFloat to 0 and 1, and two colour arrays.
 * The colour setters pad their input to four slots (RGBA for background, RGB for foreground) and
 * pass the upload to enqueue as uniform tasks.
 */
package unnamed;

import android.opengl.GLES20;

public final class RingsShaderProgram extends ShaderProgram {
    /**
     * Raw settings as stored. The bounds are applied only when sent, so these fields may hold
     * values outside 0 to 1.
     */
    public float rings;
    public float lightness;
    public float contrast;
    public float opacity;
    public float[] bgColors;
    public int bgCount;
    public float[] fgColors;
    public int fgCount;
    /**
     * Filled by getUniformLocations. GLES20 returns -1 for a name the linked program does not use,
     * and GL ignores uploads to -1.
     */
    public int ringsLocation;
    public int lightnessLocation;
    public int contrastLocation;
    public int opacityLocation;
    public int bgColorsLocation;
    public int bgCountLocation;
    public int fgColorsLocation;
    public int fgCountLocation;

    public RingsShaderProgram(String str, String str2) {
        super(str, str2);
    }

    @Override 
    public final void getUniformLocations() {
        // Base lookups run first. These calls need a linked program and a GL context current on
        // the calling thread.
        super.getUniformLocations();
        this.ringsLocation = GLES20.glGetUniformLocation(this.programId, "uRings");
        this.lightnessLocation = GLES20.glGetUniformLocation(this.programId, "uLightness");
        this.contrastLocation = GLES20.glGetUniformLocation(this.programId, "uContrast");
        this.opacityLocation = GLES20.glGetUniformLocation(this.programId, "uOpacity");
        this.bgColorsLocation = GLES20.glGetUniformLocation(this.programId, "uBgColors");
        this.bgCountLocation = GLES20.glGetUniformLocation(this.programId, "uBgCount");
        this.fgColorsLocation = GLES20.glGetUniformLocation(this.programId, "uFgColors");
        this.fgCountLocation = GLES20.glGetUniformLocation(this.programId, "uFgCount");
    }

    @Override 
    public final void applyUniforms() {
        float f = this.rings;
        this.rings = f;
        // Each scalar is sent bounded, so a contrast of 1.4 goes to the shader as 1.0.
        setFloatUniform(this.ringsLocation, MathUtils.clampFloat(f, 0.0f, 1.0f));
        float f2 = this.lightness;
        this.lightness = f2;
        setFloatUniform(this.lightnessLocation, MathUtils.clampFloat(f2, 0.0f, 1.0f));
        float f3 = this.contrast;
        this.contrast = f3;
        setFloatUniform(this.contrastLocation, MathUtils.clampFloat(f3, 0.0f, 1.0f));
        float f4 = this.opacity;
        this.opacity = f4;
        setFloatUniform(this.opacityLocation, MathUtils.clampFloat(f4, 0.0f, 1.0f));
        float[] fArr = this.bgColors;
        int i = this.bgCount;
        setBackgroundColors(fArr, i);
        float[] fArr2 = this.fgColors;
        int i2 = this.fgCount;
        setForegroundColors(fArr2, i2);
    }

    public final void setBackgroundColors(float[] colors, int count) {
        // The count is bounded to 1 through 4, so 0 becomes 1 and 6 becomes 4.
        int safeCount = MathUtils.clampInt(count, 1, 4);
        float[] paddedColors = new float[16]; 
        for (int i = 0; i < 4; i++) {
            // Slots past the count repeat the last real colour. With count 2, slots 2 and 3 both
            // copy colour 1 from indices 4 to 7 of colors.
            int colorIndex = (i <= safeCount - 1) ? i : safeCount - 1;
            int baseIndex = colorIndex * 4;
            int targetBase = i * 4;
            // Components missing from a short input default to 0 for RGB and 1 for alpha, so a
            // 3-float input gives an opaque colour.
            paddedColors[targetBase] = (baseIndex >= 0 && baseIndex < colors.length) ? colors[baseIndex] : 0.0f;
            paddedColors[targetBase + 1] = (baseIndex + 1 >= 0 && baseIndex + 1 < colors.length) ? colors[baseIndex + 1] : 0.0f;
            paddedColors[targetBase + 2] = (baseIndex + 2 >= 0 && baseIndex + 2 < colors.length) ? colors[baseIndex + 2] : 0.0f;
            paddedColors[targetBase + 3] = (baseIndex + 3 >= 0 && baseIndex + 3 < colors.length) ? colors[baseIndex + 3] : 1.0f;
        }
        this.bgColors = paddedColors;
        this.bgCount = safeCount;
        
        int finalPaddedColorsLocation = this.bgColorsLocation;
        // The padded array is sent, not the caller's, so the upload always carries 16 floats.
        enqueue(new FloatArrayUniformTask(this, finalPaddedColorsLocation, paddedColors, 1));
        enqueue(new IntUniformTask(this, this.bgCountLocation, safeCount, 0));
    }

    public final void setForegroundColors(float[] colors, int count) {
        // Same padding as the background, but with three floats per colour and no alpha, giving 12
        // floats.
        int safeCount = MathUtils.clampInt(count, 1, 4);
        float[] paddedColors = new float[12]; 
        for (int i = 0; i < 4; i++) {
            int colorIndex = (i <= safeCount - 1) ? i : safeCount - 1;
            int baseIndex = colorIndex * 3;
            int targetBase = i * 3;
            paddedColors[targetBase] = (baseIndex >= 0 && baseIndex < colors.length) ? colors[baseIndex] : 0.0f;
            paddedColors[targetBase + 1] = (baseIndex + 1 >= 0 && baseIndex + 1 < colors.length) ? colors[baseIndex + 1] : 0.0f;
            paddedColors[targetBase + 2] = (baseIndex + 2 >= 0 && baseIndex + 2 < colors.length) ? colors[baseIndex + 2] : 0.0f;
        }
        this.fgColors = paddedColors;
        this.fgCount = safeCount;
        
        int finalPaddedColorsLocation = this.fgColorsLocation;
        enqueue(new FloatArrayUniformTask(this, finalPaddedColorsLocation, paddedColors, 0));
        enqueue(new IntUniformTask(this, this.fgCountLocation, safeCount, 0));
    }
}
