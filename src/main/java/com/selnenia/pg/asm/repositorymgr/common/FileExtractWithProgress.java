package com.selnenia.pg.asm.repositorymgr.common;

/**
 * Hears how the extraction of an archive goes: the percentage of the archive's bytes extracted so
 * far, against the archive's size given at the start (none: only the end, 100, is told).
 */
public abstract class FileExtractWithProgress {

    private final Long totalSizeInBytes;
    private long extractedBytes;
    private int lastProgress = -1;

    public FileExtractWithProgress(Long totalSizeInBytes) {
        this.totalSizeInBytes = totalSizeInBytes;
    }

    /**
     * @param progress the percentage of the archive extracted so far
     */
    public abstract void onProgress(int progress);

    /**
     * Counts bytes extracted and tells onProgress when the percentage changes.
     *
     * @param bytes the bytes extracted since the last call
     */
    public void addExtractedBytes(long bytes) {
        extractedBytes += bytes;
        if (totalSizeInBytes != null && totalSizeInBytes > 0) {
            report((int) Math.min(100, extractedBytes * 100 / totalSizeInBytes));
        }
    }

    /**
     * Tells onProgress that the extraction is done.
     */
    public void done() {
        report(100);
    }

    private void report(int progress) {
        if (progress != lastProgress) {
            lastProgress = progress;
            onProgress(progress);
        }
    }
}
