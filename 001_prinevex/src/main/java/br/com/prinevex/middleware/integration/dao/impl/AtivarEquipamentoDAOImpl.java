/*
 * Forwards the equipment-activation steps to the middleware: detailing the service order,
 * validating the installer CPF, listing and submitting accessories, materials and equipment,
 * removing accessories, tyre-sensor queries and generating a removal and reinstallation order.
 * Each method creates its own MiddlewareServicesLocator and passes the service name, the expected
 * result class and its parameters unchanged in declared order. No state links the calls, so
 * nothing here enforces an order between them.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.AtivarEquipamentoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.ativacao.informacoesTecnicas.RetornoRecuperarInformacoesTecnicas;
import br.com.prinevex.middleware.service.ativacao.teste.execucao.RetornoDetalhesParaSensorPneu;
import br.com.prinevex.middleware.service.ativacao.vinculo.RetornoValidacaoCPFInstalador;
import br.com.prinevex.middleware.service.ativacao.vinculo.acessorio.RetornoExcluirAcessorio;
import br.com.prinevex.middleware.service.ativacao.vinculo.acessorio.RetornoRecuperarAcessorioAtivacao;
import br.com.prinevex.middleware.service.ativacao.vinculo.acessorio.RetornoSubmeterAcessorioAtivacao;
import br.com.prinevex.middleware.service.ativacao.vinculo.detalhe.RetornoAtivarEquipamentoDetalharOrdemServico;
import br.com.prinevex.middleware.service.ativacao.vinculo.detalhe.resumido.RetornoAtivarEquipamentoDetalharOrdemServicoResumido;
import br.com.prinevex.middleware.service.ativacao.vinculo.equipamento.RetornoSubmeterEquipamentoAtivacao;
import br.com.prinevex.middleware.service.ativacao.vinculo.equipamento.detalhe.RetornoDetalheEquipamentoAtivacao;
import br.com.prinevex.middleware.service.ativacao.vinculo.materiais.RetornoSubmeterMateriaisAtivacao;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.ordemservico.reinstalacao.gerar.RetornoOrdemServicoRetiradaReinstalacao;
import java.math.BigInteger;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class AtivarEquipamentoDAOImpl implements AtivarEquipamentoDAO {

	public RetornoAtivarEquipamentoDetalharOrdemServico detalhaOrdemServicoAtivacao(BigInteger numeroOSB) {
		// Only the order number is sent. detalhaOrdemServicoResumidaAtivacao takes the same single
		// argument but returns the resumido result type.
		return new MiddlewareServicesLocator().executar("detalhaOrdemServicoAtivacao", RetornoAtivarEquipamentoDetalharOrdemServico.class, numeroOSB);
	}

	public RetornoValidacaoCPFInstalador validaCpfInstaladorRp(BigInteger codigoRepresentante, BigInteger numeroOSS, String numeroCPFS, String origem) {
		// Here the order number is a BigInteger named numeroOSS and the CPF is a String, and both
		// are forwarded as given along with origem.
		return new MiddlewareServicesLocator().executar("validaCpfInstaladorRp", RetornoValidacaoCPFInstalador.class, codigoRepresentante, numeroOSS, numeroCPFS, origem);
	}

	public RetornoAtivarEquipamentoDetalharOrdemServicoResumido detalhaOrdemServicoResumidaAtivacao(BigInteger numeroOSB) {
		return new MiddlewareServicesLocator().executar("detalhaOrdemServicoResumidaAtivacao", RetornoAtivarEquipamentoDetalharOrdemServicoResumido.class, numeroOSB);
	}

	public RetornoRecuperarAcessorioAtivacao recuperarAcessorioAtivacao(BigInteger numeroOSB, String tipoSubmeter, BigInteger idUsuario, BigInteger idServico) {
		// tipoSubmeter is a free String, idUsuario and idServico are BigInteger, and null values
		// are sent unchanged.
		return new MiddlewareServicesLocator().executar("recuperarAcessorioAtivacao", RetornoRecuperarAcessorioAtivacao.class, numeroOSB, tipoSubmeter, idUsuario, idServico);
	}

	public RetornoXML listarLocaisInstalcao(BigInteger tipoLocal, BigInteger codigoAcessorio) {
		// The quoted name is what gets sent, so it must keep the spelling the service expects even
		// if the method is renamed.
		return new MiddlewareServicesLocator().executar("listarLocaisInstalcao", RetornoXML.class, tipoLocal, codigoAcessorio);
	}

	public RetornoXML listarPortasAtivacao(BigInteger codigoAcessorio, BigInteger numeroOs) {
		// codigoAcessorio is a BigInteger here but a String in submeterDadosAcessorio and
		// listarOpcoesAcessoriosRp.
		return new MiddlewareServicesLocator().executar("listarPortasAtivacao", RetornoXML.class, codigoAcessorio, numeroOs);
	}

	public RetornoXML listarProdutosEstoqueAtivacao(BigInteger codigoRepresentante, BigInteger numeroOs) {
		// The representative code comes before the order number, so the two BigInteger values can
		// be swapped without any compile error.
		return new MiddlewareServicesLocator().executar("listarProdutosEstoqueAtivacao", RetornoXML.class, codigoRepresentante, numeroOs);
	}

	public RetornoDetalheEquipamentoAtivacao recuperarDadosEquipamento(BigInteger numeroOs) {
		// Takes only the order number and returns the dedicated RetornoDetalheEquipamentoAtivacao
		// rather than RetornoXML.
		return new MiddlewareServicesLocator().executar("recuperarDadosEquipamento", RetornoDetalheEquipamentoAtivacao.class, numeroOs);
	}

	public RetornoXML listarAcessoriosAtivacao(BigInteger numeroOs, String tipo) {
		return new MiddlewareServicesLocator().executar("listarAcessoriosAtivacao", RetornoXML.class, numeroOs, tipo);
	}

	public RetornoXML listarAcessoriosRetirada(BigInteger numeroOs, String tipo, String tipoConsultaRetirada) {
		// Works like listarAcessoriosAtivacao, with tipoConsultaRetirada added as a third String.
		return new MiddlewareServicesLocator().executar("listarAcessoriosRetirada", RetornoXML.class, numeroOs, tipo, tipoConsultaRetirada);
	}

	public RetornoSubmeterAcessorioAtivacao submeterDadosAcessorio(BigInteger codigoRepresentante, String usuarioID, BigInteger numeroOs, String cpfInstalador, BigInteger codigoItem, String numeroSerial, BigInteger acessorioQtde, BigInteger localInstalacao, BigInteger porta, String codigoAcessorio, String tipoOperacao, BigInteger numRF, BigInteger posSensorPneu) {
		// Takes thirteen arguments of mixed types, all sent positionally. The CPF, serial and
		// accessory code are Strings, while quantity, location, port, RF number and sensor
		// position are BigInteger.
		return new MiddlewareServicesLocator().executar("submeterDadosAcessorio", RetornoSubmeterAcessorioAtivacao.class, codigoRepresentante, usuarioID, numeroOs, cpfInstalador, codigoItem, numeroSerial, acessorioQtde, localInstalacao, porta, codigoAcessorio, tipoOperacao, numRF, posSensorPneu);
	}

	public RetornoRecuperarInformacoesTecnicas recuperarInformacoesTecnicasRp(BigInteger numOS) {
		return new MiddlewareServicesLocator().executar("recuperarInformacoesTecnicasRp", RetornoRecuperarInformacoesTecnicas.class, numOS);
	}

	public RetornoXML listaMotivoRetiradaRp(BigInteger numOS) {
		// listaMotivoRetiradaRp and listaAcessorioInclusaoRp each take one BigInteger, an order
		// number and a representative code respectively, and both return RetornoXML.
		return new MiddlewareServicesLocator().executar("listaMotivoRetiradaRp", RetornoXML.class, numOS);
	}

	public RetornoXML listaAcessorioInclusaoRp(BigInteger codigoRepresentante) {
		return new MiddlewareServicesLocator().executar("listaAcessorioInclusaoRp", RetornoXML.class, codigoRepresentante);
	}

	public RetornoExcluirAcessorio excluiAcessorioRp(BigInteger codigoUsuario, BigInteger numeroOs, BigInteger codigoAcessorio, String motivo) {
		// The user code comes first here and the removal reason last, as a String.
		return new MiddlewareServicesLocator().executar("excluiAcessorioRp", RetornoExcluirAcessorio.class, codigoUsuario, numeroOs, codigoAcessorio, motivo);
	}

	public RetornoXML listarOpcoesAcessoriosRp(BigInteger numOS, String codigoAcessorio) {
		return new MiddlewareServicesLocator().executar("listarOpcoesAcessoriosRp", RetornoXML.class, numOS, codigoAcessorio);
	}

	public RetornoOrdemServicoRetiradaReinstalacao gerarOrdemServicoRetiradaReinstalacao(BigInteger codigoRepresentante, BigInteger usuarioID, String cpfInstalador, BigInteger numOS, BigInteger codigoVeiculo) {
		// usuarioID is a BigInteger here but a String in submeterDadosAcessorio.
		return new MiddlewareServicesLocator().executar("gerarOrdemServicoRetiradaReinstalacao", RetornoOrdemServicoRetiradaReinstalacao.class, codigoRepresentante, usuarioID, cpfInstalador, numOS, codigoVeiculo);
	}

	public RetornoXML listarAcessoriosRestritos(Long numCt, Long numOf) {
		// From here through validaPosicaoSensorPneu the numeric arguments are Long rather than
		// BigInteger, so callers holding BigInteger values must convert them.
		return new MiddlewareServicesLocator().executar("listarAcessoriosRestritos", RetornoXML.class, numCt, numOf);
	}

	public RetornoXML verificarTrocaEquipamento(Long numOS) {
		return new MiddlewareServicesLocator().executar("verificarTrocaEquipamento", RetornoXML.class, numOS);
	}

	public RetornoDetalhesParaSensorPneu obterDetalhesSensorPneu(Long numOS) {
		// This is the only Long-based method here with its own result class, and the other
		// Long-based methods return RetornoXML.
		return new MiddlewareServicesLocator().executar("obterDetalhesSensorPneu", RetornoDetalhesParaSensorPneu.class, numOS);
	}

	public RetornoXML obterOpcoesComboPosicao(Long numOS) {
		return new MiddlewareServicesLocator().executar("obterOpcoesComboPosicao", RetornoXML.class, numOS);
	}

	public RetornoXML validaPosicaoSensorPneu(Long os, Long position) {
		return new MiddlewareServicesLocator().executar("validaPosicaoSensorPneu", RetornoXML.class, os, position);
	}

	public RetornoXML listarOrdensServicoAtivacao(BigInteger paginacao, BigInteger resultados, String tipoOrdenacao, BigInteger codigoRepresentante, String dataInicial, String dataFinal, String tipoDataPesquisa, String numeroOSS, String numeroPlaca, String numeroChassi, String nomeCliente) {
		// Paging and sorting values lead the eleven arguments. The order number, plate, chassis
		// and client filters are Strings, so empty strings and nulls reach the service unchanged.
		return new MiddlewareServicesLocator().executar("listarOrdensServicoAtivacao", RetornoXML.class, paginacao, resultados, tipoOrdenacao, codigoRepresentante, dataInicial, dataFinal, tipoDataPesquisa, numeroOSS, numeroPlaca, numeroChassi, nomeCliente);
	}

	public RetornoSubmeterMateriaisAtivacao submeterMateriaisUtilizadosAtivacao(BigInteger codigoRepresentante, BigInteger usuarioIDB, BigInteger numeroOs, BigInteger cpfInstalador, String xmlMateriaisUtilizados) {
		// The materials arrive already serialized as an XML String and are forwarded untouched.
		// The CPF is a BigInteger here, unlike the String form in submeterDadosAcessorio.
		return new MiddlewareServicesLocator().executar("submeterMateriaisUtilizadosAtivacao", RetornoSubmeterMateriaisAtivacao.class, codigoRepresentante, usuarioIDB, numeroOs, cpfInstalador, xmlMateriaisUtilizados);
	}

	public RetornoSubmeterEquipamentoAtivacao submeterDadosEquipamento(BigInteger codigoRepresentante, String usuarioIDS, BigInteger numeroOs, String cpfInstalador, String numeroSerial, BigInteger localEquipamento, BigInteger localAntenaGps, BigInteger localAntenaGsm, String tipoOperacao, BigInteger codigoMotivo, BigInteger rf) {
		// Equipment location, GPS and GSM antenna locations, motive and rf are BigInteger, while
		// usuarioIDS, the CPF and the serial are Strings.
		return new MiddlewareServicesLocator().executar("submeterDadosEquipamento", RetornoSubmeterEquipamentoAtivacao.class, codigoRepresentante, usuarioIDS, numeroOs, cpfInstalador, numeroSerial, localEquipamento, localAntenaGps, localAntenaGsm, tipoOperacao, codigoMotivo, rf);
	}
}
