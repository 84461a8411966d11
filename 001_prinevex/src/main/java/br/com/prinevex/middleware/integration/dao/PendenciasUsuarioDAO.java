/*
 * Declares history listing, service-history detail and a user pending-items list with its own
 * result type.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.lista.pendencia.usuario.RetornoListaPendenciaUsuario;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface PendenciasUsuarioDAO {

	RetornoXML listarHistoricoUsuario(BigInteger codigoRepresentante, String idUsuario);

	/**
	 * The start and end dates are BigInteger here, whereas other interfaces pass dates as Strings.
	 */
	RetornoXML detalhaHistoricoServicos(BigInteger codigoRepresentante, String idUsuario, BigInteger dataInicio, BigInteger dataFinal, String tipoConsulta);

	RetornoListaPendenciaUsuario listarPendenciaUsuario(BigInteger codigoCliente, String idUsuario);
}
