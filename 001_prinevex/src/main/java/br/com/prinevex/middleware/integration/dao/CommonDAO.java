/*
 * Declares a broad set of lookups that all return the generic RetornoXML wrapper, covering
 * vehicles and contacts, Correios address data, agenda locations, service orders for a
 * representative, and stock and fixed-asset queries. Callers read results through RetornoXML
 * rather than typed objects. The user id is BigInteger in most methods but String in
 * consultaVeiculosRetirada, consultarAgendaInstalador and consultarImobilizadoOutros, so callers
 * may need to convert it.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface CommonDAO {

	/**
	 * listaRetirada is one String value, not a collection, so any list has to be encoded into it
	 * by the caller.
	 */
	RetornoXML listarVeiculosReinstalacao(BigInteger codCliente, BigInteger numOS, String listaRetirada);

	RetornoXML listarPessoasAutorizadas(BigInteger codigoCliente, BigInteger numeroContrato);

	RetornoXML listarPessoasEmergencia(BigInteger codigoCliente, BigInteger numeroContrato);

	/**
	 * Each Correios lookup takes codigoCliente plus at most one narrowing key: none for countries,
	 * codigoPais for states, ufSigla for localities, cep for streets, and codigoLogradouro for
	 * districts.
	 */
	RetornoXML listarCorreiosPaises(BigInteger codigoCliente);

	RetornoXML listarCorreiosEstados(BigInteger codigoCliente, BigInteger codigoPais);

	RetornoXML listarCorreiosLocalidades(BigInteger codigoCliente, String ufSigla);

	RetornoXML listarCorreiosLogradouro(BigInteger codigoCliente, String cep);

	RetornoXML listarCorreiosBairros(BigInteger codigoCliente, BigInteger codigoLogradouro);

	RetornoXML listarContatosInstalcao(BigInteger codigoCliente);

	RetornoXML submeterAdiarAtualizacao(BigInteger codigoCliente);

	RetornoXML listarServicos(BigInteger codigoCliente);

	/**
	 * Brand and model codes are passed as Strings here, unlike most codes in this interface, which
	 * are BigInteger.
	 */
	RetornoXML listarMarcaVeiculo(String codigoMarcaString, String descricaoMarca);

	RetornoXML listarModeloVeiculo(String codigoMarcaString, String codigoModeloString, String descricaoModelo);

	/**
	 * listarAgendaEstados and listarAgendaZonas take no parameters, so their results cannot be
	 * scoped to a client or user.
	 */
	RetornoXML listarAgendaEstados();

	RetornoXML listarAgendaCidades(String ufSigla);

	/**
	 * The district lookup is narrowed by state, city and zone together.
	 */
	RetornoXML listarAgendaBairros(String ufSigla, BigInteger codigoCidade, BigInteger codigoZona);

	RetornoXML listarAgendaZonas();

	/**
	 * Takes ten filters: a String date range, plate, chassis, client name and status, and
	 * BigInteger service type and order number.
	 */
	RetornoXML listarOrdensServicoRepresentante(BigInteger codigoRepresentante, BigInteger codigoUsuario, String dataInicial, String dataFinal, String placa, String chassi, BigInteger codTipoServico, BigInteger numeroOrdemServico, String nomeCliente, String status);

	RetornoXML validarPlacaOS(BigInteger codigoRepresentante, BigInteger codigoUsuario, String placaVeiculo, BigInteger numeroOrdemServico);

	RetornoXML consultarMotivosCancelamentoAgendamento(BigInteger codigoRepresentante, BigInteger codigoUsuario);

	RetornoXML listarTipoServico(BigInteger codigoRepresentante, BigInteger codigoUsuario);

	RetornoXML consultarAcoes(BigInteger codigoRepresentante, BigInteger codigoUsuario);

	RetornoXML listarServicoOS(BigInteger codigoRepresentante, BigInteger codigoUsuario, BigInteger numeroOrdemServico);

	RetornoXML consultarHistoricoOrdemServico(BigInteger codigoRepresentante, BigInteger codigoUsuario, BigInteger numeroOrdemServico);

	RetornoXML listarRepresentanteResponsavelDestinatario(BigInteger codigoCliente, BigInteger idUsuario);

	RetornoXML listarRepresentanteEstoqueDestinatario(BigInteger codigoCliente, BigInteger idUsuario, BigInteger codRepresentante);

	RetornoXML listarTipoMovimentacao(BigInteger codigoCliente, BigInteger idUsuario);

	RetornoXML consultarSubgrupoMateriais(BigInteger codigoCliente, BigInteger idUsuario);

	/**
	 * tipoProduto is BigInteger here but String in consultarEstoqueMateriais and
	 * consultarImobilizadoOutros, so one value cannot be passed to all three unchanged.
	 */
	RetornoXML consultarImobilizadoRepresentante(BigInteger codigoCliente, BigInteger idUsuario, String tipoImobilizado, BigInteger remetente, BigInteger tipoProduto, String produto);

	RetornoXML consultarTipoImobilizado(BigInteger codigoCliente, BigInteger idUsuario);

	RetornoXML consultarEstoqueMateriais(BigInteger codigoCliente, BigInteger idUsuario, BigInteger codigoRepresentante, BigInteger codigoSubGrupo, String tipoProduto);

	RetornoXML consultarTransportadoras(BigInteger codigoCliente, BigInteger idUsuario);

	RetornoXML listarRepresentanteEstoque(BigInteger codigoCliente, BigInteger idUsuario);

	/**
	 * The contact search accepts type, RG, CPF/CNPJ, mobile number, plate and name, all as
	 * Strings.
	 */
	RetornoXML ws119_pesquisarContatos(BigInteger codigoCliente, BigInteger codigoUsuario, String tipoContato, String numeroRG, String numeroCpfCnpj, String numCelular, String numeroPlaca, String nome);

	RetornoXML consultaVeiculosRetirada(BigInteger codCliente, String idUsuario);

	/**
	 * Paging comes first: pagin is the page and resultados the count per page. A String sort type
	 * and the date, location and order filters follow.
	 */
	RetornoXML listarAgenda(BigInteger pagin, BigInteger resultados, String tipoOrdenacao, String dataInicio, String dataFinal, String ufSigla, BigInteger codigoCidade, BigInteger codigoBairro, BigInteger numeroOSB, BigInteger codigoZona, String localInstalacao);

	/**
	 * The representative code is BigInteger while the user id is String; dataAgenda is a single
	 * String date, not a range.
	 */
	RetornoXML consultarAgendaInstalador(BigInteger codigoRepresentante, String idUsuario, BigInteger codigoEstado, BigInteger codigoCidade, BigInteger codigoBairro, BigInteger codigoZona, String localAtendimento, String dataAgenda, BigInteger codigoInstalador);

	RetornoXML consultarImobilizadoOutros(BigInteger codigoCliente, String idUsuario, String tipoProduto);
}
