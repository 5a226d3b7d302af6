package b.c.b.q;

/**
 * Base type of a library name and version pair, see {@link AutoValue_LibraryVersion}.
 */
public abstract class LibraryVersion {}
