/*
 * Declares fatura operations for the caller's UsuarioRequest. It offers a paged nota fiscal search
 * filtered by numeroNF, dataEmissao and dataVencimento ranges, codigoCliente and situacao. It also
 * details one fatura, pages the contracts of a selected fatura, and records printed faturas passed
 * as one formatted string of codes.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaNotasFiscaisResponse;
import br.com.prinevex.portal.integration.response.dto.NotaFiscalResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.util.Date;

/**
 * Classe Persistencia Visualizar Faturas.
 * 
 */
public interface VisualizarFaturasDAO {

	public ListaNotasFiscaisResponse pesquisarNotasFiscais(UsuarioRequest usuarioRequest,
			PaginacaoRequest paginacaoRequest, String numeroNF, Date dataEmissaoInicio, Date dataEmissaoFim,
			Date dataVencimentoInicio, Date dataVencimentoFim, Long codigoCliente, String situacao) throws Exception;

	public NotaFiscalResponse detalharFatura(UsuarioRequest usuarioRequest, Long codigoFaturaRequest, String situacao)
			throws Exception;

	public ListaContratosResponse detalharFaturaLista(UsuarioRequest usuarioRequest,
			PaginacaoRequest paginacaoRequest, Long codigoEmpresa, String codigoFaturaSelecionada) throws Exception;

	/**
	 * Unlike the other three, declares no throws clause, so implementations cannot throw checked
	 * exceptions from it.
	 */
	public Response submeteHistoricoImpressaoFaturas(UsuarioRequest usuarioRequest,
			String codigosFaturasImpressasFormatado);
}
