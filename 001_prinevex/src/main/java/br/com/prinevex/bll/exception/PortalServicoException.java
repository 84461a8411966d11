package br.com.prinevex.bll.exception;

/**
 * Erro de um servico do portal; a mensagem e a chave do texto em mensagem.properties ou o proprio
 * texto mostrado ao usuario.
 */
public class PortalServicoException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a checked exception, so every service method that raises it must declare it.
	 */
	public PortalServicoException(String mensagem) {
		super(mensagem);
	}
}
