// Stand-in for Google Mobile Vision (play-services-vision), whose detector needs Google Play services.
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

/**
 * Part of the stand-in for Google Mobile Vision (play-services-vision-common), whose detectors
 * need Google Play services: one camera image in NV21 (or another YUV format whose first
 * width x height bytes are the luminance).
 */
public class Frame {
    private final ByteBuffer data;
    private final Metadata metadata;

    private Frame(ByteBuffer data, Metadata metadata) {
        this.data = data;
        this.metadata = metadata;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** The image bytes, which begin with the width x height luminance plane. */
    public ByteBuffer getGrayscaleImageData() {
        return data.duplicate();
    }

    public static class Metadata {
        private final int width;
        private final int height;
        private final int format;

        Metadata(int width, int height, int format) {
            this.width = width;
            this.height = height;
            this.format = format;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getFormat() {
            return format;
        }
    }

    public static class Builder {
        private ByteBuffer data;
        private Metadata metadata;

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            if (data.capacity() < width * height) throw new IllegalArgumentException("image data smaller than width x height");
            this.data = data;
            this.metadata = new Metadata(width, height, format);
            return this;
        }

        public Frame build() {
            if (data == null) throw new IllegalStateException("no image data");
            return new Frame(data, metadata);
        }
    }
}
