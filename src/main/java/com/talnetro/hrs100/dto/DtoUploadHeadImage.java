/*
 * Holds two image paths, and because it has no toString of its own, it prints only DtoResult's
 * fields.
 */
package com.talnetro.hrs100.dto;

public class DtoUploadHeadImage extends DtoResult<DtoUploadHeadImage>{

	//原图
	public String sourcePath;
	//缩略图
	public String breviaryPath;
}
