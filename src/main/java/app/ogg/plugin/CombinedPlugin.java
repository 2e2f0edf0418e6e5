package app.ogg.plugin;

/** Combines {@link Registrar} and {@link Initializer}. */
@Deprecated
public interface CombinedPlugin extends Registrar, Initializer { }
