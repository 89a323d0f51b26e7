package ixvitec.myapp;

// code module: no process globals of its own yet
public class conexion_mysql {
/**
 * Has an empty body, so calling it at process start has no effect.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
