/*
 * Sends a contact message's fields through a ContatoDelegate that is created on first use, logging
 * the arguments before the call and END afterwards.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.ContatoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ContatoDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;

public class ContatoDAOImpl implements ContatoDAO {
	
	/**
	 * Created on the first enviarEmail call and reused for later calls on the same object.
	 */
	private ContatoDelegate delegate;
	private ContatoDelegate getDelegate() {
		if (this.delegate == null) {
			this.delegate =  new ContatoDelegate();
		}
		return delegate;
	}
	
	/**
	 * Maps onto the delegate's enviarDadosContato with the same seven arguments in the same order,
	 * and returns its ContratoResponse unchanged.
	 */
	public ContratoResponse enviarEmail(UsuarioRequest usuario, String nome,
			String email, String telefone, String placaNumero, String mensagem,
			String tipo) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS enviarEmail");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - nome [").append(nome).append("]");
			log.append("\n\t - email [").append(email).append("]");
			log.append("\n\t - telefone [").append(telefone).append("]");
			log.append("\n\t - placaNumero [").append(placaNumero).append("]");
			log.append("\n\t - mensagem [").append(mensagem).append("]");
			log.append("\n\t - tipo [").append(tipo).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(this.getClass(), log.toString());
			ContratoResponse result = getDelegate().enviarDadosContato(usuario, nome, email, 
					telefone, placaNumero, mensagem, tipo);
			return result;
		}
		finally {
			// Logged whether the delegate returns or throws; exceptions are not caught here.
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

}
