/*
 * Declares the service-request flow for vehicle installations: listing requests and their
 * vehicles, reading detail, submitting a request or a vehicle list, changing status, and removing
 * a vehicle. List lookups return generic RetornoXML, while submits, detail and removal have
 * dedicated result types. Numeric codes are BigInteger, and most free data is String.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.solicitacao.detalhe.RetornoDetalheSolicitacaoInstalacao;
import br.com.prinevex.middleware.service.solicitacao.status.submeter.RetornoSubmeterStatusSolicitacao;
import br.com.prinevex.middleware.service.solicitacao.submeter.RetornoSubmeterSolicitacaoServico;
import br.com.prinevex.middleware.service.solicitacao.veiculo.excluir.RetornoExcluirVeiculoSolicitacao;
import br.com.prinevex.middleware.service.solicitacao.veiculo.submeter.RetornoSubmeterListaVeiculos;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface ConsultarSolicitacaoInstalacaoDAO {

	/**
	 * Here numeroSolicitacao is the second argument.
	 */
	RetornoXML listarVeiculos(BigInteger codigoSeguradora, BigInteger numeroSolicitacao);

	RetornoXML listarCorretoraSeguradora(BigInteger codigoSeguradora);

	RetornoXML listarEstadoCivil(BigInteger codigoSeguradora);

	/**
	 * The vehicle code comes before the request code. Both are BigInteger, so swapping them still
	 * compiles.
	 */
	RetornoExcluirVeiculoSolicitacao excluirVeiculoSolicitacao(BigInteger codigoSeguradora, BigInteger codigoVeiculo, BigInteger codigoSolicitacao);

	/**
	 * Takes seventy-eight positional parameters in a fixed order: request and requester data,
	 * insurance values, broker, installation site, insured party, vehicle, and policy. Values are
	 * Double, so amounts such as 0.1 are held as binary approximations. Both CEP values,
	 * cpfSegurado and numeroInstalacao are BigInteger, so no leading zero is part of them.
	 * cnpjSegurado is a String. tipoTransacao is a BigInteger, and tipoTransacaoS is a separate
	 * String.
	 */
	RetornoSubmeterSolicitacaoServico submeteSolicitacaoServico(BigInteger codUsuario, BigInteger tipoTransacao, BigInteger codigoSolicitacao, String nomeSolicitante, String telefoneSolicitante, String emailSolicitante, String departamento, String escritorio, BigInteger codigoSeguradoraCorretora, String tipoSeguro, String numeroProposta, String dataInicioVigencia, String dataTerminoVigencia, Double valorVeiculo, Double valorCarroceria, Double valorBlindagem, Double valorEquipamento, String descricaoEquipamento, Double valorAcessorio, String descricaoAcessorio, Double valorPremioLiquido, Double valorPremioTotal, String observacoes, String nomeCorretor, String telefoneCorretor, String emailCorretor, String susepCorretor, String localInstalacaoEquipamento, String nomeEmpresa, String ruaInstalacao, BigInteger numeroInstalacao, String complementoInstalacao, String bairroInstalacao, String cidadeInstalacao, String estadoInstalacao, BigInteger cepInstalacao, String telefoneInstalacao, String nomeResponsavelInstalacao, String telefoneResponsavelaInstalacao, String nomeSegurado, String contatoSegurado, String pontoReferencia, String tipoPessoa, String cnpjSegurado, String inscricaoEstadualSegurado, String simplesSegurado, BigInteger cpfSegurado, String rgSegurado, String dataNascimentoSegurado, BigInteger estadoCivilSegurado, String naturalidadeSegurado, String ruaSegurado, BigInteger numeroSegurado, String complementoSegurado, String bairroSegurado, String cidadeSegurado, String estadoSegurado, BigInteger cepSegurado, String telefoneResidencialSegurado, String telefoneComercialSegurado, String telefoneCelularSegurado, String numeroPlaca, String numeroChass, BigInteger codigoMarca, BigInteger codigoModelo, BigInteger anoFabricacao, String cor, String renavam, BigInteger codigoVeiculo, String tipoTransacaoS, BigInteger codigoSeguradoraCorretoraApolice, String numApolice, BigInteger numeroItem, BigInteger numeroSurcusal, BigInteger codigoCia, String dataInstalacao, BigInteger numLote, String naturezaSolicitacao);

	/**
	 * The new status is a free String, with no set of allowed values in the signature.
	 */
	RetornoSubmeterStatusSolicitacao submeteStatusSolicitacao(BigInteger codigoSeguradora, BigInteger codigoSolicitacao, String statusSolicitacao);

	RetornoDetalheSolicitacaoInstalacao consultarDetalheSolicitacaoServico(BigInteger codigoSeguradora, BigInteger numeroSolicitacao);

	/**
	 * Paging comes first: the page number and the records per page, then a String sort type and
	 * ten filters.
	 */
	RetornoXML listarSolicitacaoServico(BigInteger numeroPagina, BigInteger totalRegistros, String tipoOrdenacao, BigInteger codigoSeguradora, String dataInicial, String dataFinal, String numeroPlaca, String numeroChassi, String nomeCliente, BigInteger numeroSolicitacao, String numeroProposta, String tipoSeguro, String statusSolicitacao);

	/**
	 * The vehicles are passed as one String, and the user code is named usuario here rather than
	 * codUsuario.
	 */
	RetornoSubmeterListaVeiculos submeteSolicitacaoServicoListaVeiculos(BigInteger usuario, BigInteger tipoTransacao, BigInteger codigoSolicitacao, String veiculos);
}
