package app.ogg.common;

import java.io.IOException;

/**
 * Thrown when a header packet does not follow its format.
 */
public class ParserException extends IOException {

  public ParserException(String message) {
    super(message);
  }
}
