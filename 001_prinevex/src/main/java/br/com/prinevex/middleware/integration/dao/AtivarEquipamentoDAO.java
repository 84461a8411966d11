/*
 * Declares the middleware calls behind equipment activation on a service order. They read order
 * details, validate the installer CPF, and list or submit accessories, ports, install places,
 * stock, materials and equipment. They also remove accessories, generate a removal and
 * reinstallation order, and check tire sensors. Calls with a dedicated result class return it
 * typed, while list-style calls return raw RetornoXML for the caller to check and parse. Order
 * numbers are BigInteger in the earlier methods and Long in the later ones, so callers convert to
 * the type each signature asks for.
 */
package br.com.prinevex.middleware.integration.dao;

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
 * Servicos do middleware usados pelo portal.
 */
public interface AtivarEquipamentoDAO {

	/**
	 * Full detail of an order, keyed only by the order number; detalhaOrdemServicoResumidaAtivacao
	 * gives the summary of the same order.
	 */
	RetornoAtivarEquipamentoDetalharOrdemServico detalhaOrdemServicoAtivacao(BigInteger numeroOSB);

	/**
	 * The order number and CPF are passed as strings here, and origem is passed through as given.
	 */
	RetornoValidacaoCPFInstalador validaCpfInstaladorRp(BigInteger codigoRepresentante, BigInteger numeroOSS, String numeroCPFS, String origem);

	RetornoAtivarEquipamentoDetalharOrdemServicoResumido detalhaOrdemServicoResumidaAtivacao(BigInteger numeroOSB);

	/**
	 * tipoSubmeter is a String while the user and service ids are BigInteger.
	 */
	RetornoRecuperarAcessorioAtivacao recuperarAcessorioAtivacao(BigInteger numeroOSB, String tipoSubmeter, BigInteger idUsuario, BigInteger idServico);

	/**
	 * Lists install places for a place type and an accessory code, returning raw XML.
	 */
	RetornoXML listarLocaisInstalcao(BigInteger tipoLocal, BigInteger codigoAcessorio);

	RetornoXML listarPortasAtivacao(BigInteger codigoAcessorio, BigInteger numeroOs);

	RetornoXML listarProdutosEstoqueAtivacao(BigInteger codigoRepresentante, BigInteger numeroOs);

	RetornoDetalheEquipamentoAtivacao recuperarDadosEquipamento(BigInteger numeroOs);

	/**
	 * The accessory list for activation is filtered by a type string; listarAcessoriosRetirada
	 * adds a second string for the removal query type.
	 */
	RetornoXML listarAcessoriosAtivacao(BigInteger numeroOs, String tipo);

	RetornoXML listarAcessoriosRetirada(BigInteger numeroOs, String tipo, String tipoConsultaRetirada);

	/**
	 * The user id, CPF, serial and accessory code are strings, while the item, quantity, place,
	 * port, RF number and tire position are BigInteger. tipoOperacao is passed through as given.
	 */
	RetornoSubmeterAcessorioAtivacao submeterDadosAcessorio(BigInteger codigoRepresentante, String usuarioID, BigInteger numeroOs, String cpfInstalador, BigInteger codigoItem, String numeroSerial, BigInteger acessorioQtde, BigInteger localInstalacao, BigInteger porta, String codigoAcessorio, String tipoOperacao, BigInteger numRF, BigInteger posSensorPneu);

	RetornoRecuperarInformacoesTecnicas recuperarInformacoesTecnicasRp(BigInteger numOS);

	RetornoXML listaMotivoRetiradaRp(BigInteger numOS);

	RetornoXML listaAcessorioInclusaoRp(BigInteger codigoRepresentante);

	/**
	 * Removal takes the user, order and accessory codes as BigInteger and the reason as free text.
	 */
	RetornoExcluirAcessorio excluiAcessorioRp(BigInteger codigoUsuario, BigInteger numeroOs, BigInteger codigoAcessorio, String motivo);

	/**
	 * Unlike listarLocaisInstalcao, this call takes the accessory code as a String.
	 */
	RetornoXML listarOpcoesAcessoriosRp(BigInteger numOS, String codigoAcessorio);

	/**
	 * Takes the installer CPF as a String together with the order and vehicle codes.
	 */
	RetornoOrdemServicoRetiradaReinstalacao gerarOrdemServicoRetiradaReinstalacao(BigInteger codigoRepresentante, BigInteger usuarioID, String cpfInstalador, BigInteger numOS, BigInteger codigoVeiculo);

	/**
	 * Contract and order ids are Long here; from this method on, order numbers use Long instead of
	 * BigInteger.
	 */
	RetornoXML listarAcessoriosRestritos(Long numCt, Long numOf);

	RetornoXML verificarTrocaEquipamento(Long numOS);

	RetornoDetalhesParaSensorPneu obterDetalhesSensorPneu(Long numOS);

	RetornoXML obterOpcoesComboPosicao(Long numOS);

	/**
	 * Takes the order number and a position, both Long, and returns raw XML.
	 */
	RetornoXML validaPosicaoSensorPneu(Long os, Long position);

	/**
	 * A paged search: page number and page size come first, then the sort type and the filters.
	 * All filters, including the order number, are strings.
	 */
	RetornoXML listarOrdensServicoAtivacao(BigInteger paginacao, BigInteger resultados, String tipoOrdenacao, BigInteger codigoRepresentante, String dataInicial, String dataFinal, String tipoDataPesquisa, String numeroOSS, String numeroPlaca, String numeroChassi, String nomeCliente);

	/**
	 * The materials travel as one pre-built XML string. The installer CPF is a BigInteger here,
	 * while submeterDadosAcessorio takes it as a String.
	 */
	RetornoSubmeterMateriaisAtivacao submeterMateriaisUtilizadosAtivacao(BigInteger codigoRepresentante, BigInteger usuarioIDB, BigInteger numeroOs, BigInteger cpfInstalador, String xmlMateriaisUtilizados);

	/**
	 * The user id and CPF are strings. The equipment place and the GPS and GSM antenna places are
	 * separate BigInteger codes, as are the reason code and RF.
	 */
	RetornoSubmeterEquipamentoAtivacao submeterDadosEquipamento(BigInteger codigoRepresentante, String usuarioIDS, BigInteger numeroOs, String cpfInstalador, String numeroSerial, BigInteger localEquipamento, BigInteger localAntenaGps, BigInteger localAntenaGsm, String tipoOperacao, BigInteger codigoMotivo, BigInteger rf);
}
