/*
 * Response model for an uploaded file that holds three path strings: the stored file, a thumbnail
 * image and a preview image.
 */
package com.talnetro.hrs100.dto;

public class DtoUploadFile extends DtoResult<DtoUploadFile>{
    public String filepath;
    public String imgThumbnailPath;
    public String imgPreviewPath;

    @Override
    public String toString() {
        return "DtoUploadFile{" +
                "filepath='" + filepath + '\'' +
                ", imgThumbnailPath='" + imgThumbnailPath + '\'' +
                ", imgPreviewPath='" + imgPreviewPath + '\'' +
                '}';
    }
}
