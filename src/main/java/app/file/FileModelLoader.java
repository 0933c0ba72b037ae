package app.file;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

/*
 * Passes a {@link java.io.File} through unchanged as a resource.
 */
public class FileModelLoader implements ResourceDecoder<File, File> {
  @Override
  public final boolean handles(File model, Options options) throws IOException {
    return true;
  }

  @Override
  public final Resource<File> decode(
      File model, int width, int height, Options options) throws IOException {
    return new FileResource(model);
  }
}
