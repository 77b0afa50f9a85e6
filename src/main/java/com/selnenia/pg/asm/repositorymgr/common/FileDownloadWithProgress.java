package com.selnenia.pg.asm.repositorymgr.common;

/**
 * Hears how a download goes: FileDownloadUtil hands it the size of the file once it knows it and
 * the percentage done as the bytes come in. The size stays readable afterwards.
 */
public abstract class FileDownloadWithProgress {

    private Long fileSizeInBytes;

    /**
     * @param fileSizeInBytes the size of the file being downloaded, null when the source does not
     *        say
     */
    public abstract void onSetFileSizeInBytes(Long fileSizeInBytes);

    /**
     * @param progress the percentage of the file downloaded so far
     */
    public abstract void onProgress(int progress);

    public Long getFileSizeInBytes() {
        return fileSizeInBytes;
    }

    /**
     * Keeps the size of the file and passes it to onSetFileSizeInBytes.
     */
    public void setFileSizeInBytes(Long fileSizeInBytes) {
        this.fileSizeInBytes = fileSizeInBytes;
        onSetFileSizeInBytes(fileSizeInBytes);
    }
}
