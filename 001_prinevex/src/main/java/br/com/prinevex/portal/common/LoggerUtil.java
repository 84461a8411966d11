/*
 * Static helpers that fetch the java.util.logging Logger named after the given class and log at
 * FINE, WARNING or SEVERE. A null clazz throws NullPointerException from getName().
 */
package br.com.prinevex.portal.common;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Registro de log do portal, pelo java.util.logging, com o logger da classe que chama.
 */
public final class LoggerUtil {

	private LoggerUtil() {
	}

	/**
	 * FINE is below the INFO threshold of the default JDK configuration, so these messages are
	 * dropped unless logging is reconfigured.
	 */
	public static void logDebug(Class<?> clazz, String mensagem) {
		Logger.getLogger(clazz.getName()).fine(mensagem);
	}

	public static void logWarn(Class<?> clazz, String mensagem) {
		Logger.getLogger(clazz.getName()).warning(mensagem);
	}

	public static void logError(Class<?> clazz, String mensagem) {
		Logger.getLogger(clazz.getName()).severe(mensagem);
	}

	/**
	 * String.valueOf turns a null erro into the text "null" instead of throwing.
	 */
	public static void logError(Class<?> clazz, Throwable erro) {
		logError(clazz, erro, String.valueOf(erro));
	}

	public static void logError(Class<?> clazz, Throwable erro, String mensagem) {
		Logger.getLogger(clazz.getName()).log(Level.SEVERE, mensagem, erro);
	}
}
