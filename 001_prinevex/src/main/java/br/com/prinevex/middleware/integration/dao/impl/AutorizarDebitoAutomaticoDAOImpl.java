/*
 * Passes automatic-debit authorisation requests to the middleware, with one executar call per
 * method keyed by the method's own name. A new locator is built on every call and no fields are
 * kept. The list and history lookups come back as RetornoXML, while detalharContratante and
 * submeterPermissaoDebitoAutomatico get their own result classes.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.AutorizarDebitoAutomaticoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.autorizardebito.automatico.detalhe.RetornoContratante;
import br.com.prinevex.middleware.service.autorizardebito.automatico.submeter.permissao.RetornoSubmeterPermissaoDebitoAutomatico;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class AutorizarDebitoAutomaticoDAOImpl implements AutorizarDebitoAutomaticoDAO {

	public RetornoContratante detalharContratante(BigInteger codigoCliente, BigInteger codigoUsuario) {
		return new MiddlewareServicesLocator().executar("detalharContratante", RetornoContratante.class, codigoCliente, codigoUsuario);
	}

	public RetornoXML consultarHistoricoCadastroDebitoAutomatico(BigInteger codigoCliente) {
		return new MiddlewareServicesLocator().executar("consultarHistoricoCadastroDebitoAutomatico", RetornoXML.class, codigoCliente);
	}

	/**
	 * formaCobranca is a String here, while submeterPermissaoDebitoAutomatico takes it as a
	 * BigInteger; each is forwarded as given, with no conversion.
	 */
	public RetornoXML listarBancos(String idUsuario, String descricaoBusca, String formaCobranca) {
		return new MiddlewareServicesLocator().executar("listarBancos", RetornoXML.class, idUsuario, descricaoBusca, formaCobranca);
	}

	public RetornoXML listarMotivosExclusaoDebitoAutomatico(String idUsuario) {
		return new MiddlewareServicesLocator().executar("listarMotivosExclusaoDebitoAutomatico", RetornoXML.class, idUsuario);
	}

	/**
	 * Nine values are sent in this order. The String user id comes before the BigInteger customer
	 * code, the reverse of detalharContratante, and none is validated before the call.
	 */
	public RetornoSubmeterPermissaoDebitoAutomatico submeterPermissaoDebitoAutomatico(String idUsuario, BigInteger codigoCliente, String canalEntrada, String tipoOperacao, BigInteger codMotivo, BigInteger codBanco, String numeroAgencia, String numeroContaCorrente, BigInteger formaCobranca) {
		return new MiddlewareServicesLocator().executar("submeterPermissaoDebitoAutomatico", RetornoSubmeterPermissaoDebitoAutomatico.class, idUsuario, codigoCliente, canalEntrada, tipoOperacao, codMotivo, codBanco, numeroAgencia, numeroContaCorrente, formaCobranca);
	}
}
