package b.c.b.q;

/**
 * Base type of a library name and version pair, see {@link a_2}.
 */
public abstract class e_2 {}
