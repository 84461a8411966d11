/*
 * Forwards the FAQ queries to one FAQ delegate: the list of subjects, questions filtered by search
 * text and subject, and the answer to one question. The delegate is built on first use and shared
 * by the three methods. Each method logs BEGIN and its parameters, returns the delegate's response
 * unchanged, lets its exceptions propagate, and logs END from finally in both cases.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.ConsultarFAQDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarFaqDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaAssuntosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPerguntasFrequentesResponse;
import br.com.prinevex.portal.integration.response.dto.RespostaResponse;

public class ConsultarFaqDAOImpl implements ConsultarFaqDAO {

	/**
	 * FAQ delegate, null until the getter below first runs; all three queries share it.
	 */
	private ConsultarFAQDelegate consultarFQADelegate;
	
	/**
	 * Builds the delegate on the first call and returns the same instance afterwards.
	 */
	private ConsultarFAQDelegate getConsultarFQADelegate() {
		if (consultarFQADelegate == null) {
			consultarFQADelegate = new ConsultarFAQDelegate();
		}
		return consultarFQADelegate;
	}
	
	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarFaqDAO#consultarAssuntos(br.com.prinevex.portal.integration.request.dto.UsuarioRequest)
	 */
	public ListaAssuntosResponse consultarAssuntos(UsuarioRequest usuario) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(),"BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarAssuntos()");
			// The whole request object is appended, so the log shows its toString(); a null
			// usuario prints "null" rather than throwing.
			log.append("\n\t - usuario [").append(usuario).append("]");			
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(),log.toString());			
			
			// No parameter is checked here; the request goes to the delegate as received.
			return getConsultarFQADelegate().consultarAssuntos(usuario);
		}
		finally {
			LoggerUtil.logWarn(getClass(),"END");			
		}				
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarFaqDAO#consultarPerguntas(br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.lang.String, java.lang.Long)
	 */
	public ListaPerguntasFrequentesResponse consultarPerguntas(UsuarioRequest usuario, String textoConsulta, Long codAssunto) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(),"BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarPerguntas()");
			log.append("\n\t - usuario [").append(usuario).append("]");			
			// A null search text or subject code logs as "null" and is still passed on; the
			// delegate decides what an absent filter means.
			log.append("\n\t - textoConsulta [").append(textoConsulta).append("]");			
			log.append("\n\t - codAssunto [").append(codAssunto).append("]");			
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(),log.toString());			
			
			return getConsultarFQADelegate().consultarPerguntas(usuario, textoConsulta,codAssunto);
		}
		finally {
			LoggerUtil.logWarn(getClass(),"END");			
		}				
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarFaqDAO#consultarRespostas(br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.lang.Long)
	 */
	public RespostaResponse consultarRespostas(UsuarioRequest usuario, Long codPergunta) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(),"BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarRespostas()");
			log.append("\n\t - usuario [").append(usuario).append("]");			
			log.append("\n\t - codPergunta [").append(codPergunta).append("]");			
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(),log.toString());			
			
			// The question code is forwarded unchanged, and the delegate's answer is returned as
			// is.
			return getConsultarFQADelegate().consultarRespostas(usuario,codPergunta);
		}
		finally {
			LoggerUtil.logWarn(getClass(),"END");			
		}		
	}

}
