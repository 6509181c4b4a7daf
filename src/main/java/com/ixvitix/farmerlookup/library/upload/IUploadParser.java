/*
 * Converts a stream into a list of items, and a list of items back into a string.
 */
package com.ixvitix.farmerlookup.library.upload;

import java.io.InputStream;
import java.util.List;

public interface IUploadParser<T> {
    public List<T> parse(InputStream is) throws Exception;
    public String serialize(List<T> data) throws Exception;
}
