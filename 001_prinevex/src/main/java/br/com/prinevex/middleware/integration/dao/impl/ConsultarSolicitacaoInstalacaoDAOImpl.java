/*
 * Passes installation service requests and their vehicles to the middleware. Each method builds a
 * new locator and calls executar once with its own name as key, a result class and its parameters
 * in order. Listings return RetornoXML, and each write or detail call has its own result class.
 * Six methods start with codigoSeguradora, the two submete...Servico methods start with a user
 * code and tipoTransacao, and listarSolicitacaoServico starts with paging values.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.ConsultarSolicitacaoInstalacaoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.solicitacao.detalhe.RetornoDetalheSolicitacaoInstalacao;
import br.com.prinevex.middleware.service.solicitacao.status.submeter.RetornoSubmeterStatusSolicitacao;
import br.com.prinevex.middleware.service.solicitacao.submeter.RetornoSubmeterSolicitacaoServico;
import br.com.prinevex.middleware.service.solicitacao.veiculo.excluir.RetornoExcluirVeiculoSolicitacao;
import br.com.prinevex.middleware.service.solicitacao.veiculo.submeter.RetornoSubmeterListaVeiculos;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class ConsultarSolicitacaoInstalacaoDAOImpl implements ConsultarSolicitacaoInstalacaoDAO {

	public RetornoXML listarVeiculos(BigInteger codigoSeguradora, BigInteger numeroSolicitacao) {
		return new MiddlewareServicesLocator().executar("listarVeiculos", RetornoXML.class, codigoSeguradora, numeroSolicitacao);
	}

	public RetornoXML listarCorretoraSeguradora(BigInteger codigoSeguradora) {
		return new MiddlewareServicesLocator().executar("listarCorretoraSeguradora", RetornoXML.class, codigoSeguradora);
	}

	public RetornoXML listarEstadoCivil(BigInteger codigoSeguradora) {
		return new MiddlewareServicesLocator().executar("listarEstadoCivil", RetornoXML.class, codigoSeguradora);
	}

	/**
	 * The vehicle code comes before the request code. Both are BigInteger, so swapping them would
	 * still compile and would send the values in each other's place.
	 */
	public RetornoExcluirVeiculoSolicitacao excluirVeiculoSolicitacao(BigInteger codigoSeguradora, BigInteger codigoVeiculo, BigInteger codigoSolicitacao) {
		return new MiddlewareServicesLocator().executar("excluirVeiculoSolicitacao", RetornoExcluirVeiculoSolicitacao.class, codigoSeguradora, codigoVeiculo, codigoSolicitacao);
	}

	/**
	 * Takes 78 values covering the requester, policy amounts, broker, installation site, insured
	 * person, vehicle, and policy and batch data. The seven valor amounts are Double. cpfSegurado
	 * and the CEP and number fields are BigInteger, so no leading zeros survive in them, while
	 * cnpjSegurado stays a String.
	 */
	public RetornoSubmeterSolicitacaoServico submeteSolicitacaoServico(BigInteger codUsuario, BigInteger tipoTransacao, BigInteger codigoSolicitacao, String nomeSolicitante, String telefoneSolicitante, String emailSolicitante, String departamento, String escritorio, BigInteger codigoSeguradoraCorretora, String tipoSeguro, String numeroProposta, String dataInicioVigencia, String dataTerminoVigencia, Double valorVeiculo, Double valorCarroceria, Double valorBlindagem, Double valorEquipamento, String descricaoEquipamento, Double valorAcessorio, String descricaoAcessorio, Double valorPremioLiquido, Double valorPremioTotal, String observacoes, String nomeCorretor, String telefoneCorretor, String emailCorretor, String susepCorretor, String localInstalacaoEquipamento, String nomeEmpresa, String ruaInstalacao, BigInteger numeroInstalacao, String complementoInstalacao, String bairroInstalacao, String cidadeInstalacao, String estadoInstalacao, BigInteger cepInstalacao, String telefoneInstalacao, String nomeResponsavelInstalacao, String telefoneResponsavelaInstalacao, String nomeSegurado, String contatoSegurado, String pontoReferencia, String tipoPessoa, String cnpjSegurado, String inscricaoEstadualSegurado, String simplesSegurado, BigInteger cpfSegurado, String rgSegurado, String dataNascimentoSegurado, BigInteger estadoCivilSegurado, String naturalidadeSegurado, String ruaSegurado, BigInteger numeroSegurado, String complementoSegurado, String bairroSegurado, String cidadeSegurado, String estadoSegurado, BigInteger cepSegurado, String telefoneResidencialSegurado, String telefoneComercialSegurado, String telefoneCelularSegurado, String numeroPlaca, String numeroChass, BigInteger codigoMarca, BigInteger codigoModelo, BigInteger anoFabricacao, String cor, String renavam, BigInteger codigoVeiculo, String tipoTransacaoS, BigInteger codigoSeguradoraCorretoraApolice, String numApolice, BigInteger numeroItem, BigInteger numeroSurcusal, BigInteger codigoCia, String dataInstalacao, BigInteger numLote, String naturezaSolicitacao) {
		// All 78 values are forwarded in declared order, so inserting or moving a parameter shifts
		// every later position in the call. tipoTransacao is sent as a BigInteger near the start
		// and again as the String tipoTransacaoS near the end.
		return new MiddlewareServicesLocator().executar("submeteSolicitacaoServico", RetornoSubmeterSolicitacaoServico.class, codUsuario, tipoTransacao, codigoSolicitacao, nomeSolicitante, telefoneSolicitante, emailSolicitante, departamento, escritorio, codigoSeguradoraCorretora, tipoSeguro, numeroProposta, dataInicioVigencia, dataTerminoVigencia, valorVeiculo, valorCarroceria, valorBlindagem, valorEquipamento, descricaoEquipamento, valorAcessorio, descricaoAcessorio, valorPremioLiquido, valorPremioTotal, observacoes, nomeCorretor, telefoneCorretor, emailCorretor, susepCorretor, localInstalacaoEquipamento, nomeEmpresa, ruaInstalacao, numeroInstalacao, complementoInstalacao, bairroInstalacao, cidadeInstalacao, estadoInstalacao, cepInstalacao, telefoneInstalacao, nomeResponsavelInstalacao, telefoneResponsavelaInstalacao, nomeSegurado, contatoSegurado, pontoReferencia, tipoPessoa, cnpjSegurado, inscricaoEstadualSegurado, simplesSegurado, cpfSegurado, rgSegurado, dataNascimentoSegurado, estadoCivilSegurado, naturalidadeSegurado, ruaSegurado, numeroSegurado, complementoSegurado, bairroSegurado, cidadeSegurado, estadoSegurado, cepSegurado, telefoneResidencialSegurado, telefoneComercialSegurado, telefoneCelularSegurado, numeroPlaca, numeroChass, codigoMarca, codigoModelo, anoFabricacao, cor, renavam, codigoVeiculo, tipoTransacaoS, codigoSeguradoraCorretoraApolice, numApolice, numeroItem, numeroSurcusal, codigoCia, dataInstalacao, numLote, naturezaSolicitacao);
	}

	/**
	 * statusSolicitacao is a free string; its value is not checked here.
	 */
	public RetornoSubmeterStatusSolicitacao submeteStatusSolicitacao(BigInteger codigoSeguradora, BigInteger codigoSolicitacao, String statusSolicitacao) {
		return new MiddlewareServicesLocator().executar("submeteStatusSolicitacao", RetornoSubmeterStatusSolicitacao.class, codigoSeguradora, codigoSolicitacao, statusSolicitacao);
	}

	public RetornoDetalheSolicitacaoInstalacao consultarDetalheSolicitacaoServico(BigInteger codigoSeguradora, BigInteger numeroSolicitacao) {
		return new MiddlewareServicesLocator().executar("consultarDetalheSolicitacaoServico", RetornoDetalheSolicitacaoInstalacao.class, codigoSeguradora, numeroSolicitacao);
	}

	/**
	 * Thirteen values are sent. Paging and sort (numeroPagina, totalRegistros, tipoOrdenacao) come
	 * first and codigoSeguradora only fourth, unlike the other methods that take it.
	 */
	public RetornoXML listarSolicitacaoServico(BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao, BigInteger codigoSeguradora, String dataInicial, String dataFinal, String numeroPlaca, String numeroChassi, String nomeCliente, BigInteger numeroSolicitacao, String numeroProposta, String tipoSeguro, String statusSolicitacao) {
		return new MiddlewareServicesLocator().executar("listarSolicitacaoServico", RetornoXML.class, numeroPagina, totalRegistros, tipoOrdenacao, codigoSeguradora, dataInicial, dataFinal, numeroPlaca, numeroChassi, nomeCliente, numeroSolicitacao, numeroProposta, tipoSeguro, statusSolicitacao);
	}

	/**
	 * The vehicles travel as one string, veiculos, rather than as the separate vehicle fields of
	 * submeteSolicitacaoServico. The first three values mirror that method's leading codUsuario,
	 * tipoTransacao and codigoSolicitacao.
	 */
	public RetornoSubmeterListaVeiculos submeteSolicitacaoServicoListaVeiculos(BigInteger usuario, BigInteger tipoTransacao, BigInteger codigoSolicitacao, String veiculos) {
		return new MiddlewareServicesLocator().executar("submeteSolicitacaoServicoListaVeiculos", RetornoSubmeterListaVeiculos.class, usuario, tipoTransacao, codigoSolicitacao, veiculos);
	}
}
