/*
 * Gathers many unrelated lookup calls against the middleware: postal tables, vehicle makes and
 * models, scheduling, service orders, representatives' stock and contacts. Every method is the
 * same one-step relay: a new MiddlewareServicesLocator per call, then executar with the method's
 * name as key, RetornoXML as the result class and the parameters in declared order. There are no
 * fields, so the methods can be called in any order and from any number of callers without sharing
 * state.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.CommonDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class CommonDAOImpl implements CommonDAO {

	/**
	 * The two codes come first and listaRetirada last, as one string forwarded without parsing.
	 */
	public RetornoXML listarVeiculosReinstalacao(BigInteger codCliente, BigInteger numOS, String listaRetirada) {
		return new MiddlewareServicesLocator().executar("listarVeiculosReinstalacao", RetornoXML.class, codCliente, numOS, listaRetirada);
	}

	/**
	 * This and listarPessoasEmergencia take the same customer and contract codes in the same order
	 * and differ only in the service key.
	 */
	public RetornoXML listarPessoasAutorizadas(BigInteger codigoCliente, BigInteger numeroContrato) {
		return new MiddlewareServicesLocator().executar("listarPessoasAutorizadas", RetornoXML.class, codigoCliente, numeroContrato);
	}

	public RetornoXML listarPessoasEmergencia(BigInteger codigoCliente, BigInteger numeroContrato) {
		return new MiddlewareServicesLocator().executar("listarPessoasEmergencia", RetornoXML.class, codigoCliente, numeroContrato);
	}

	/**
	 * Only the customer code is sent. The next four postal methods each add one narrower key:
	 * codigoPais, ufSigla, cep, then codigoLogradouro.
	 */
	public RetornoXML listarCorreiosPaises(BigInteger codigoCliente) {
		return new MiddlewareServicesLocator().executar("listarCorreiosPaises", RetornoXML.class, codigoCliente);
	}

	public RetornoXML listarCorreiosEstados(BigInteger codigoCliente, BigInteger codigoPais) {
		return new MiddlewareServicesLocator().executar("listarCorreiosEstados", RetornoXML.class, codigoCliente, codigoPais);
	}

	public RetornoXML listarCorreiosLocalidades(BigInteger codigoCliente, String ufSigla) {
		return new MiddlewareServicesLocator().executar("listarCorreiosLocalidades", RetornoXML.class, codigoCliente, ufSigla);
	}

	/**
	 * The CEP is passed as a String, so any leading zero is kept as typed; it is not normalised
	 * here.
	 */
	public RetornoXML listarCorreiosLogradouro(BigInteger codigoCliente, String cep) {
		return new MiddlewareServicesLocator().executar("listarCorreiosLogradouro", RetornoXML.class, codigoCliente, cep);
	}

	public RetornoXML listarCorreiosBairros(BigInteger codigoCliente, BigInteger codigoLogradouro) {
		return new MiddlewareServicesLocator().executar("listarCorreiosBairros", RetornoXML.class, codigoCliente, codigoLogradouro);
	}

	/**
	 * The key literal is spelled listarContatosInstalcao, exactly like the method name. It is a
	 * separate string, so renaming the method leaves the requested service unchanged.
	 */
	public RetornoXML listarContatosInstalcao(BigInteger codigoCliente) {
		return new MiddlewareServicesLocator().executar("listarContatosInstalcao", RetornoXML.class, codigoCliente);
	}

	/**
	 * Although named as a submission, it is typed like the listings and returns RetornoXML. Only
	 * the customer code is sent.
	 */
	public RetornoXML submeterAdiarAtualizacao(BigInteger codigoCliente) {
		return new MiddlewareServicesLocator().executar("submeterAdiarAtualizacao", RetornoXML.class, codigoCliente);
	}

	public RetornoXML listarServicos(BigInteger codigoCliente) {
		return new MiddlewareServicesLocator().executar("listarServicos", RetornoXML.class, codigoCliente);
	}

	/**
	 * Brand and model codes arrive as strings (codigoMarcaString, codigoModeloString) and go out
	 * as strings; no number parsing happens here or in listarModeloVeiculo.
	 */
	public RetornoXML listarMarcaVeiculo(String codigoMarcaString, String descricaoMarca) {
		return new MiddlewareServicesLocator().executar("listarMarcaVeiculo", RetornoXML.class, codigoMarcaString, descricaoMarca);
	}

	public RetornoXML listarModeloVeiculo(String codigoMarcaString, String codigoModeloString, String descricaoModelo) {
		return new MiddlewareServicesLocator().executar("listarModeloVeiculo", RetornoXML.class, codigoMarcaString, codigoModeloString, descricaoModelo);
	}

	/**
	 * Only the key and result class are passed, so executar gets no further arguments;
	 * listarAgendaZonas works the same way.
	 */
	public RetornoXML listarAgendaEstados() {
		return new MiddlewareServicesLocator().executar("listarAgendaEstados", RetornoXML.class);
	}

	public RetornoXML listarAgendaCidades(String ufSigla) {
		return new MiddlewareServicesLocator().executar("listarAgendaCidades", RetornoXML.class, ufSigla);
	}

	/**
	 * ufSigla is a string, while the city and zone codes are BigInteger; the three are sent in
	 * this order.
	 */
	public RetornoXML listarAgendaBairros(String ufSigla, BigInteger codigoCidade, BigInteger codigoZona) {
		return new MiddlewareServicesLocator().executar("listarAgendaBairros", RetornoXML.class, ufSigla, codigoCidade, codigoZona);
	}

	public RetornoXML listarAgendaZonas() {
		return new MiddlewareServicesLocator().executar("listarAgendaZonas", RetornoXML.class);
	}

	/**
	 * Ten filters are sent in this order. Nothing here checks or drops null values; they are
	 * forwarded as given.
	 */
	public RetornoXML listarOrdensServicoRepresentante(BigInteger codigoRepresentante, BigInteger codigoUsuario, String dataInicial, String dataFinal, String placa, String chassi, BigInteger codTipoServico, BigInteger numeroOrdemServico, String nomeCliente, String status) {
		return new MiddlewareServicesLocator().executar("listarOrdensServicoRepresentante", RetornoXML.class, codigoRepresentante, codigoUsuario, dataInicial, dataFinal, placa, chassi, codTipoServico, numeroOrdemServico, nomeCliente, status);
	}

	/**
	 * The representative and user codes open this call and the five after it, each in that order.
	 */
	public RetornoXML validarPlacaOS(BigInteger codigoRepresentante, BigInteger codigoUsuario, String placaVeiculo, BigInteger numeroOrdemServico) {
		return new MiddlewareServicesLocator().executar("validarPlacaOS", RetornoXML.class, codigoRepresentante, codigoUsuario, placaVeiculo, numeroOrdemServico);
	}

	public RetornoXML consultarMotivosCancelamentoAgendamento(BigInteger codigoRepresentante, BigInteger codigoUsuario) {
		return new MiddlewareServicesLocator().executar("consultarMotivosCancelamentoAgendamento", RetornoXML.class, codigoRepresentante, codigoUsuario);
	}

	public RetornoXML listarTipoServico(BigInteger codigoRepresentante, BigInteger codigoUsuario) {
		return new MiddlewareServicesLocator().executar("listarTipoServico", RetornoXML.class, codigoRepresentante, codigoUsuario);
	}

	public RetornoXML consultarAcoes(BigInteger codigoRepresentante, BigInteger codigoUsuario) {
		return new MiddlewareServicesLocator().executar("consultarAcoes", RetornoXML.class, codigoRepresentante, codigoUsuario);
	}

	/**
	 * This call and consultarHistoricoOrdemServico add numeroOrdemServico as a third value after
	 * the representative and user codes.
	 */
	public RetornoXML listarServicoOS(BigInteger codigoRepresentante, BigInteger codigoUsuario, BigInteger numeroOrdemServico) {
		return new MiddlewareServicesLocator().executar("listarServicoOS", RetornoXML.class, codigoRepresentante, codigoUsuario, numeroOrdemServico);
	}

	public RetornoXML consultarHistoricoOrdemServico(BigInteger codigoRepresentante, BigInteger codigoUsuario, BigInteger numeroOrdemServico) {
		return new MiddlewareServicesLocator().executar("consultarHistoricoOrdemServico", RetornoXML.class, codigoRepresentante, codigoUsuario, numeroOrdemServico);
	}

	/**
	 * The methods from here to listarRepresentanteEstoque send codigoCliente and a BigInteger
	 * idUsuario first.
	 */
	public RetornoXML listarRepresentanteResponsavelDestinatario(BigInteger codigoCliente, BigInteger idUsuario) {
		return new MiddlewareServicesLocator().executar("listarRepresentanteResponsavelDestinatario", RetornoXML.class, codigoCliente, idUsuario);
	}

	public RetornoXML listarRepresentanteEstoqueDestinatario(BigInteger codigoCliente, BigInteger idUsuario, BigInteger codRepresentante) {
		return new MiddlewareServicesLocator().executar("listarRepresentanteEstoqueDestinatario", RetornoXML.class, codigoCliente, idUsuario, codRepresentante);
	}

	public RetornoXML listarTipoMovimentacao(BigInteger codigoCliente, BigInteger idUsuario) {
		return new MiddlewareServicesLocator().executar("listarTipoMovimentacao", RetornoXML.class, codigoCliente, idUsuario);
	}

	public RetornoXML consultarSubgrupoMateriais(BigInteger codigoCliente, BigInteger idUsuario) {
		return new MiddlewareServicesLocator().executar("consultarSubgrupoMateriais", RetornoXML.class, codigoCliente, idUsuario);
	}

	/**
	 * Six values in this order: tipoImobilizado and produto are strings, and remetente and
	 * tipoProduto are BigInteger. tipoProduto is a String in consultarEstoqueMateriais and
	 * consultarImobilizadoOutros, and each form is forwarded as given.
	 */
	public RetornoXML consultarImobilizadoRepresentante(BigInteger codigoCliente, BigInteger idUsuario, String tipoImobilizado, BigInteger remetente, BigInteger tipoProduto, String produto) {
		return new MiddlewareServicesLocator().executar("consultarImobilizadoRepresentante", RetornoXML.class, codigoCliente, idUsuario, tipoImobilizado, remetente, tipoProduto, produto);
	}

	public RetornoXML consultarTipoImobilizado(BigInteger codigoCliente, BigInteger idUsuario) {
		return new MiddlewareServicesLocator().executar("consultarTipoImobilizado", RetornoXML.class, codigoCliente, idUsuario);
	}

	public RetornoXML consultarEstoqueMateriais(BigInteger codigoCliente, BigInteger idUsuario, BigInteger codigoRepresentante, BigInteger codigoSubGrupo, String tipoProduto) {
		return new MiddlewareServicesLocator().executar("consultarEstoqueMateriais", RetornoXML.class, codigoCliente, idUsuario, codigoRepresentante, codigoSubGrupo, tipoProduto);
	}

	public RetornoXML consultarTransportadoras(BigInteger codigoCliente, BigInteger idUsuario) {
		return new MiddlewareServicesLocator().executar("consultarTransportadoras", RetornoXML.class, codigoCliente, idUsuario);
	}

	public RetornoXML listarRepresentanteEstoque(BigInteger codigoCliente, BigInteger idUsuario) {
		return new MiddlewareServicesLocator().executar("listarRepresentanteEstoque", RetornoXML.class, codigoCliente, idUsuario);
	}

	/**
	 * The ws119_ prefix is part of both the method name and the service key. The six search
	 * strings follow the customer and user codes.
	 */
	public RetornoXML ws119_pesquisarContatos(BigInteger codigoCliente, BigInteger codigoUsuario, String tipoContato, String numeroRG, String numeroCpfCnpj, String numCelular, String numeroPlaca, String nome) {
		return new MiddlewareServicesLocator().executar("ws119_pesquisarContatos", RetornoXML.class, codigoCliente, codigoUsuario, tipoContato, numeroRG, numeroCpfCnpj, numCelular, numeroPlaca, nome);
	}

	/**
	 * idUsuario is a String here and in the remaining methods, unlike the BigInteger idUsuario of
	 * the stock methods above; no conversion is done.
	 */
	public RetornoXML consultaVeiculosRetirada(BigInteger codCliente, String idUsuario) {
		return new MiddlewareServicesLocator().executar("consultaVeiculosRetirada", RetornoXML.class, codCliente, idUsuario);
	}

	/**
	 * Eleven values are sent with paging first: pagin and resultados go as BigInteger ahead of the
	 * sort type, the date range and the location filters.
	 */
	public RetornoXML listarAgenda(BigInteger pagin, BigInteger resultados, String tipoOrdenacao, String dataInicio, String dataFinal, String ufSigla, BigInteger codigoCidade, BigInteger codigoBairro, BigInteger numeroOSB, BigInteger codigoZona, String localInstalacao) {
		return new MiddlewareServicesLocator().executar("listarAgenda", RetornoXML.class, pagin, resultados, tipoOrdenacao, dataInicio, dataFinal, ufSigla, codigoCidade, codigoBairro, numeroOSB, codigoZona, localInstalacao);
	}

	/**
	 * Nine values, with the representative code first and a String user id second. The state is a
	 * numeric codigoEstado here, whereas listarAgendaCidades and listarAgendaBairros take it as
	 * ufSigla.
	 */
	public RetornoXML consultarAgendaInstalador(BigInteger codigoRepresentante, String idUsuario, BigInteger codigoEstado, BigInteger codigoCidade, BigInteger codigoBairro, BigInteger codigoZona, String localAtendimento, String dataAgenda, BigInteger codigoInstalador) {
		return new MiddlewareServicesLocator().executar("consultarAgendaInstalador", RetornoXML.class, codigoRepresentante, idUsuario, codigoEstado, codigoCidade, codigoBairro, codigoZona, localAtendimento, dataAgenda, codigoInstalador);
	}

	public RetornoXML consultarImobilizadoOutros(BigInteger codigoCliente, String idUsuario, String tipoProduto) {
		return new MiddlewareServicesLocator().executar("consultarImobilizadoOutros", RetornoXML.class, codigoCliente, idUsuario, tipoProduto);
	}
}
