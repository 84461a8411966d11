/*
 * Declares a detail lookup with its own result type, history and list lookups returned as generic
 * RetornoXML, and one submit call with a dedicated result type. The user id is BigInteger in the
 * detail call but String in the list and submit calls.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.autorizardebito.automatico.detalhe.RetornoContratante;
import br.com.prinevex.middleware.service.autorizardebito.automatico.submeter.permissao.RetornoSubmeterPermissaoDebitoAutomatico;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface AutorizarDebitoAutomaticoDAO {

	RetornoContratante detalharContratante(BigInteger codigoCliente, BigInteger codigoUsuario);

	RetornoXML consultarHistoricoCadastroDebitoAutomatico(BigInteger codigoCliente);

	/**
	 * formaCobranca is a String here, while submeterPermissaoDebitoAutomatico takes it as
	 * BigInteger, so callers passing one value to both must convert it.
	 */
	RetornoXML listarBancos(String idUsuario, String descricaoBusca, String formaCobranca);

	RetornoXML listarMotivosExclusaoDebitoAutomatico(String idUsuario);

	/**
	 * Agency and account numbers are Strings, so any leading zeros stay part of the value; motive,
	 * bank and charge form are BigInteger codes.
	 */
	RetornoSubmeterPermissaoDebitoAutomatico submeterPermissaoDebitoAutomatico(String idUsuario, BigInteger codigoCliente, String canalEntrada, String tipoOperacao, BigInteger codMotivo, BigInteger codBanco, String numeroAgencia, String numeroContaCorrente, BigInteger formaCobranca);
}
