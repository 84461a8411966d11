package br.com.prinevex.dal;

import br.com.prinevex.bll.exception.PortalServicoException;
import br.com.prinevex.middleware.integration.dao.helper.XmlDAOHelper;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acesso dos servicos do portal aos dados do middleware: o status diferente de 0 vira
 * PortalServicoException com a descricao do middleware.
 */
public class MiddlewareDAL extends XmlDAOHelper {

	/**
	 * Executa o servico e devolve o corpo do retorno.
	 */
	public String executar(String servico, Object... parametros) throws PortalServicoException {
		RetornoXML retorno = new MiddlewareServicesLocator().executar(servico, RetornoXML.class, parametros);
		// The code is compared with the string "0", so a null or other code counts as failure. The
		// middleware description becomes the exception message.
		if (!"0".equals(retorno.getHeader().getStatus().getCodigo())) {
			throw new PortalServicoException(retorno.getHeader().getStatus().getDescricao());
		}
		return retorno.getBody();
	}

	/**
	 * Executa o servico e le o corpo do retorno como lista.
	 */
	public <T> List<T> listar(String servico, Class<T> tipo, Object... parametros) throws PortalServicoException {
		String corpo = executar(servico, parametros);
		try {
			// The array is copied because Arrays.asList alone is fixed-size. Callers get a list
			// they can add to and remove from.
			return new ArrayList<T>(Arrays.asList(lerLista(corpo, tipo)));
		} catch (Exception e) {
			// Any exception while reading the body, unchecked ones included, is rethrown with the
			// service name for context.
			throw new PortalServicoException("Retorno invalido do servico " + servico + ": " + e.getMessage());
		}
	}

	/**
	 * Os objetos como o XML que o middleware recebe.
	 */
	public String xml(String raiz, String item, List<?> objetos) throws PortalServicoException {
		try {
			// A null list throws NullPointerException here, and the catch below rethrows it as
			// PortalServicoException.
			return escreverLista(raiz, item, objetos.toArray());
		} catch (Exception e) {
			throw new PortalServicoException(e.getMessage());
		}
	}
}
