package app.parse;

import android.net.Uri;

import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FilteredParser implements ParsingLoadable.Parser {

  private final ParsingLoadable.Parser delegate;
  private final List filters;

  public FilteredParser(ParsingLoadable.Parser parser, List filters) {
    delegate = parser;
    this.filters = filters;
  }

  @Override
  public FilterableManifest parse(Uri uri, InputStream inputStream) throws IOException {
    FilterableManifest track = (FilterableManifest) delegate.parse(uri, inputStream);
    // Null or empty filters return the delegate's result unchanged; the delegate must return a
    // FilterableManifest or the cast throws.
    return filters != null && !filters.isEmpty() ? (FilterableManifest) track.copy(filters) : track;
  }
}
