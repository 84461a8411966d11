/*
 * Declares the FAQ lookups in the order a caller drills down: subjects, then questions filtered by
 * keyword and subject code, then the answer to one question.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaAssuntosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPerguntasFrequentesResponse;
import br.com.prinevex.portal.integration.response.dto.RespostaResponse;

public interface ConsultarFaqDAO {

	public ListaAssuntosResponse consultarAssuntos(UsuarioRequest usuarioRequest) throws Exception;

	/**
	 * keyword and codigoAssunto are both passed, so the list can be narrowed by free text and by
	 * subject together.
	 */
	public ListaPerguntasFrequentesResponse consultarPerguntas(UsuarioRequest usuarioRequest, String keyword,
														   Long codigoAssunto) throws Exception;

	public RespostaResponse consultarRespostas(UsuarioRequest usuarioRequest, Long codigoPergunta) throws Exception;

}
