/*
 * Supports issuing declarations. A Contrato array goes out as a contratos list with one contrato
 * element each. The single-contract and fleet declaration details from the middleware are each
 * handed to copiar with a fresh Contrato, so callers handle one portal type in either case.
 */
package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.middleware.service.declaracao.emitir.detalhe.DetalheContratoDeclaracaoDTO;
import br.com.prinevex.middleware.service.declaracao.emitir.detalhe.frota.DetalheContratoDeclaracaoFrotaDTO;
import br.com.prinevex.portal.integration.dto.Contrato;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class EmitirDeclaracoesDAOHelper extends XmlDAOHelper {

	public String createXmlContratosFrota(Contrato[] contratos) throws Exception {
		return escreverLista("contratos", "contrato", contratos);
	}

	public Contrato createContratoDeclaracao(DetalheContratoDeclaracaoDTO detalheContratoDeclaracaoDTO) throws Exception {
		return copiar(detalheContratoDeclaracaoDTO, new Contrato());
	}

	public Contrato createContratoDeclaracaoFrota(DetalheContratoDeclaracaoFrotaDTO detalheContratoDeclaracaoFrotaDTO) throws Exception {
		return copiar(detalheContratoDeclaracaoFrotaDTO, new Contrato());
	}
}
