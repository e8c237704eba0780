package unnamed;

/**
 * What hands out the event handlers (HandlerArray: the handlers array itself). Its users read
 * HandlerArray.handlers; no file calls a member through this type.
 */
public interface HandlerProvider {
}
