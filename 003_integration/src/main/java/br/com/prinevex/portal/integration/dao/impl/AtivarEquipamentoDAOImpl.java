/*
 * Connects the portal's equipment-activation data-access interface to two middleware delegates.
 * One delegate handles activation and installation work. The other handles tests, readings,
 * observations and technical reports. Most public methods log a warn-level BEGIN, build a dump of
 * their parameters, pass the arguments to a delegate and return its result as received, logging
 * END from a finally block. The two lazily created delegate fields are the only state shared
 * between calls, so methods can be called in any order. The last five methods skip logging and
 * call the activation delegate directly through its getter.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.AtivarEquipamentoDelegate;
import br.com.prinevex.middleware.delegate.TestarEquipamentoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.AtivarEquipamentoDAO;
import br.com.prinevex.portal.integration.dto.Acessorio;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.dto.Teste;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.AcessorioResponse;
import br.com.prinevex.portal.integration.response.dto.ConfiguracaoEquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.EquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.LaudoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAcessorioRestritoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAcessoriosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCausaMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaComponentesAfetadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaDefeitoMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGruposTestesResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOcorrenciaMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaProdutosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolucaoMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaTestesResponse;
import br.com.prinevex.portal.integration.response.dto.OdometroResponse;
import br.com.prinevex.portal.integration.response.dto.OpcaoComboPosicaoInstalacaoResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.ResponseSubmeterMateriaisAtivacao;
import br.com.prinevex.portal.integration.response.dto.ResponseTestePortal;
import br.com.prinevex.portal.integration.response.dto.RetornoValidaPosicaoInstalacaoSensorPneu;
import br.com.prinevex.portal.integration.response.dto.ServicosCadastradosResponse;
import br.com.prinevex.portal.integration.response.dto.TesteResponse;
import br.com.prinevex.portal.integration.response.dto.TrocaEquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.VeiculoComSensorDePneuResponse;

import java.math.BigInteger;

/**
 * Holds no data beyond the two delegate references and adds no validation, conversion or error
 * handling of its own. What a call returns or throws is decided by the delegate method it reaches,
 * so behaviour changes belong in the delegates rather than here.
 */
public class AtivarEquipamentoDAOImpl implements AtivarEquipamentoDAO {

  /**
   * Null until getAtivarEquipamentoDelegate first runs, then reused for the life of this object.
   * Every method reaches it through that getter rather than this field, which is what keeps the
   * first request from finding it null.
   */
  private AtivarEquipamentoDelegate ativarEquipamentoDelegate;

  /**
   * Same lifecycle as the activation delegate: null at construction, created by
   * getTestarEquipamentoDelegate on first use and reused afterwards. Test, observation, reading
   * and report calls go through it.
   */
  private TestarEquipamentoDelegate testarEquipamentoDelegate;

  /**
   * Builds the activation delegate on the first call and returns that same instance on later
   * calls. Reading the field directly instead would raise a NullPointerException on the first
   * request, because nothing else assigns it.
   */
  private AtivarEquipamentoDelegate getAtivarEquipamentoDelegate() {
    if (ativarEquipamentoDelegate == null) {
      ativarEquipamentoDelegate = new AtivarEquipamentoDelegate();
    }

    return ativarEquipamentoDelegate;
  }

  /**
   * Lazy getter for the test delegate, with the same create-once-then-reuse rule as the activation
   * getter. Any new method routed to the test side should call this getter, not the field.
   */
  private TestarEquipamentoDelegate getTestarEquipamentoDelegate() {
    if (testarEquipamentoDelegate == null) {
      testarEquipamentoDelegate = new TestarEquipamentoDelegate();
    }

    return testarEquipamentoDelegate;
  }

  /**
   * Passes user, paging, tipoLocal and codigoAcessorio to the activation delegate in the same
   * order. The paging request is handed over as received, so page size and position are whatever
   * the caller set.
   */
  @Override
  public ListaCombosResponse listarLocaisInstalacao(UsuarioRequest usuario,
      PaginacaoRequest paginacao, Integer tipoLocal, Long codigoAcessorio) throws Exception {
    // The try/finally pairs BEGIN with END. If the delegate throws, END is still logged and the
    // Exception propagates unchanged because there is no catch. The same shape repeats in the
    // logged methods below.
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      // Each parameter gets its own line inside brackets. StringBuffer.append(Object) uses
      // String.valueOf, so a null argument shows as [null] rather than failing.
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS listarLocaisInstalacao()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - paginacao [").append(paginacao).append("]");
      log.append("\n\t - tipoLocal [").append(tipoLocal).append("]");
      log.append("\n\t - codigoAcessorio [").append(codigoAcessorio).append("]");
      log.append("\n\n");

      // The delegate's response is returned without a null check or inspection, so callers see
      // exactly what the delegate produced.
      return getAtivarEquipamentoDelegate().listarLocaisInstalacao(usuario, paginacao, tipoLocal,
          codigoAcessorio);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Forwards to the delegate method named listarPortasInstalacao, not a method of the same name.
   * numeroOS and codigoAcessorio keep their positions, and both are Long, so swapping them at a
   * call site would still compile.
   */
  @Override
  public ListaCombosResponse listarPortasAcessorio(UsuarioRequest usuario,
      PaginacaoRequest paginacao, Long numeroOS, Long codigoAcessorio) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS listarPortasAcessorio()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - paginacao [").append(paginacao).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - codigoAcessorio [").append(codigoAcessorio).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().listarPortasInstalacao(usuario, paginacao, numeroOS,
          codigoAcessorio);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Sends the OS number, CPF and origem to the activation delegate. Because the CPF travels as a
   * Long, leading zeros are not part of the value. For example, a CPF typed as 012... arrives as a
   * number starting with 12.
   */
  @Override
  public Response validarCpfInstalador(UsuarioRequest usuario, Long numeroOS, Long numeroCPF,
      String origem) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS validarCpfInstalador()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - origem [").append(origem).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().validarCpfInstalador(usuario, numeroOS, numeroCPF,
          origem);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Lists accessories of one OS filtered by the tipo text, which is passed untouched. A null or
   * empty tipo reaches the delegate as is.
   */
  @Override
  public ListaAcessoriosResponse listarAcessorios(UsuarioRequest usuario, Long numeroOS, String tipo)
      throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS listarAcessorios()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - tipo [").append(tipo).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().listarAcessorios(usuario, numeroOS, tipo);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Same call shape as listarAcessorios plus tipoConsultaRetirada as the fourth argument, routed
   * to the delegate's retirada listing.
   */
  @Override
  public ListaAcessoriosResponse listarAcessoriosRetirada(UsuarioRequest usuario, Long numeroOS,
      String tipo, String tipoConsultaRetirada) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS listarAcessoriosRetirada()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - tipo [").append(tipo).append("]");
      log.append("\n\t - tipoConsultaRetirada [").append(tipoConsultaRetirada).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().listarAcessoriosRetirada(usuario, numeroOS, tipo,
          tipoConsultaRetirada);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Forwards all four arguments, including idServico, to the activation delegate and returns its
   * AcessorioResponse.
   */
  @Override
  public AcessorioResponse recuperarAcessorio(UsuarioRequest usuario, Long numeroOS,
      String tipoSubmeter, Long idServico) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS recuperarAcessorio()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - tipoSubmeter [").append(tipoSubmeter).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().recuperarAcessorio(usuario, numeroOS, tipoSubmeter, idServico);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Calls the delegate method listarProdutosEstoque. Look there when changing how the materials
   * list is built for the OS.
   */
  @Override
  public ListaProdutosResponse listarMateriaisEstoque(UsuarioRequest usuario, Long numeroOS)
      throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS listarMateriaisEstoque()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().listarProdutosEstoque(usuario, numeroOS);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Forwards seven arguments in the declared order. The Equipamento is passed by reference, so any
   * change the delegate makes to that object is visible to the caller afterwards. Three adjacent
   * Long parameters (numeroOS, numeroCPF, codigoMotivo) would still compile if swapped.
   */
  @Override
  public Response submeterEquipamento(UsuarioRequest usuario, Long numeroOS, Long numeroCPF,
      Long codigoMotivo, Equipamento equipamento, String tipoOperacao, Long rf) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS submeterEquipamento()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - codigoMotivo [").append(codigoMotivo).append("]");
      log.append("\n\t - equipamento [").append(equipamento).append("]");
      log.append("\n\t - tipoOperacao [").append(tipoOperacao).append("]");
      log.append("\n\t - rf [").append(rf).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().submeterEquipamento(usuario, numeroOS, numeroCPF, codigoMotivo,
          equipamento, tipoOperacao, rf);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Returns an AcessorioResponse rather than the plain Response that submeterEquipamento returns.
   * The accessory and tipoOperacao go to the activation delegate unchanged.
   */
  @Override
  public AcessorioResponse submeterAcessorio(UsuarioRequest usuario, Long numeroOS,
      Long numeroCPF, Acessorio acessorio, String tipoOperacao) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS submeterAcessorio()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - acessorio [").append(acessorio).append("]");
      log.append("\n\t - tipoOperacao [").append(tipoOperacao).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().submeterAcessorio(usuario, numeroOS, numeroCPF, acessorio, tipoOperacao);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Hands the Produto array to the delegate as received. An empty or null array is not rejected
   * here, so the delegate decides what that means.
   */
  @Override
  public ResponseSubmeterMateriaisAtivacao submeterMateriaisUtilizados(UsuarioRequest usuario,
      Long numeroOS, Long numeroCPF, Produto[] produtos) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS submeterMateriaisUtilizados()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - produtos [").append(produtos).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().submeterMateriaisUtilizados(usuario, numeroOS, numeroCPF, produtos);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Routed to the test delegate, unlike the other submissions above. Observation text passes
   * through without trimming or length checks.
   */
  @Override
  public Response submeterObservacao(UsuarioRequest usuario, Long numeroOS, Long numeroCPF,
      String observacao) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS submeterObservacao()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - observacao [").append(observacao).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().submeterObservacao(usuario, numeroOS, numeroCPF, observacao);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * The test is identified by an Integer testeId here. The execution lookup below uses a Long
   * codigoTeste, so callers need the matching type for each call.
   */
  @Override
  public TesteResponse recuperarInstrucaoTeste(UsuarioRequest usuario, Long numeroOS,
      Long numeroCPF, Integer testeId) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS recuperarInstrucaoTeste()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - testeId [").append(testeId).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().recuperarInstrucaoTeste(usuario, numeroOS, numeroCPF, testeId);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Forwards seven arguments to the test delegate. indicadorEmbreagem is a Boolean wrapper that is
   * never unboxed in this method, so a null value reaches the delegate instead of failing here.
   */
  @Override
  public TesteResponse recuperarExecucaoTeste(UsuarioRequest usuario, Long numeroOS,
      Long numeroCPF, Long codigoTeste, Boolean indicadorEmbreagem, Integer numeroWebService,
      Long idTipoTeste) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS recuperarExecucaoTeste()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - indicadorEmbreagem [").append(indicadorEmbreagem).append("]");
      log.append("\n\t - numeroWebService [").append(numeroWebService).append("]");
      log.append("\n\t - idTipoTeste [").append(idTipoTeste).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().recuperarExecucaoTeste(usuario, numeroOS, numeroCPF, codigoTeste,
          indicadorEmbreagem, numeroWebService, idTipoTeste);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Sends one Teste object for the given OS and CPF to the test delegate and returns its Response.
   */
  @Override
  public Response submeterTeste(UsuarioRequest usuario, Long numeroOS, Long numeroCPF,
      Teste teste) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS submeterTeste()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - teste [").append(teste).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().submeterTeste(usuario, numeroOS, numeroCPF, teste);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Asks the test delegate for the tests recorded against an OS and CPF and returns the list
   * response unchanged.
   */
  @Override
  public ListaTestesResponse listarTestesExecutados(UsuarioRequest usuario, Long numeroOS,
      Long numeroCPF) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS listarTestesExecutados()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().listarTestesExecutados(usuario, numeroOS, numeroCPF);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Calls the delegate method concluirTestes. The public and delegate names differ, which matters
   * when searching for where finishing is implemented.
   */
  @Override
  public Response finalizarTestes(UsuarioRequest usuario, Long numeroOS, Long numeroCPF) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS finalizarTestes()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().concluirTestes(usuario, numeroOS, numeroCPF);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Reads the equipment of an OS through the activation delegate. recuperarTestesAutomaticos and
   * recuperarInformacoesTecnicas return the same response type.
   */
  @Override
  public EquipamentoResponse recuperarEquipamento(UsuarioRequest usuario, Long numeroOS)
      throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS recuperarEquipamento()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().recuperarEquipamento(usuario, numeroOS);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Routed to the test delegate even though it returns EquipamentoResponse. reiniciarTestes is
   * forwarded as a Boolean object, so null is passed on as well.
   */
  @Override
  public EquipamentoResponse recuperarTestesAutomaticos(UsuarioRequest usuario, Long numeroOS,
      Long numeroCPF, Boolean reiniciarTestes) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS recuperarTestesAutomaticos()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - reiniciarTestes [").append(reiniciarTestes).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().recuperarTestesAutomaticos(usuario, numeroOS, numeroCPF,
          reiniciarTestes);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Another EquipamentoResponse source, this one from the activation delegate and keyed only by
   * user and OS.
   */
  @Override
  public EquipamentoResponse recuperarInformacoesTecnicas(UsuarioRequest usuario, Long numeroOS)
      throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS recuperarInformacoesTecnicas()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().recuperarInformacoesTecnicas(usuario, numeroOS);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Returns the combo of retirada reasons that the activation delegate yields for this OS.
   */
  @Override
  public ListaCombosResponse listarMotivoRetirada(UsuarioRequest usuario, Long numeroOS)
      throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS listarMotivoRetirada()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().listarMotivoRetirada(usuario, numeroOS);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Forwards the motivo text as the fourth argument alongside the accessory code. No confirmation
   * or checks happen at this layer.
   */
  @Override
  public Response excluirAcessorio(UsuarioRequest usuario, Long numeroOS, Long codigoAcessorio,
      String motivo) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS excluirAcessorio()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - codigoAcessorio [").append(codigoAcessorio).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().excluirAcessorio(usuario, numeroOS, codigoAcessorio,
          motivo);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Takes only the user, so the combo returned cannot depend on any OS passed here.
   */
  @Override
  public ListaCombosResponse listarAcessoriosInclusao(UsuarioRequest usuario) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS listarAcessoriosInclusao()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().listarAcessoriosInclusao(usuario);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Here codigoAcessorio is a String, whereas listarLocaisInstalacao and excluirAcessorio take it
   * as a Long. Callers must convert accordingly before calling.
   */
  @Override
  public ListaAcessoriosResponse listarAcessoriosAlteracao(UsuarioRequest usuario, Long numeroOS,
									   String codigoAcessorio) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarAcessoriosAlteracao()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - codigoAcessorio [").append(codigoAcessorio).append("]");
			log.append("\n\n");

			return getAtivarEquipamentoDelegate().listarAcessoriosAlteracao(usuario, numeroOS, codigoAcessorio);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

  /**
   * Declares CPF before OS, the reverse of most methods here, and forwards them in that same
   * order. Both are Long, so a caller that swaps them compiles without error.
   */
  @Override
  public ListaGruposTestesResponse consultarTestesProgramados(UsuarioRequest usuario, Long numeroCPF,
      Long numeroOS) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS consultarTestesProgramados()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().consultarTestesProgramados(usuario, numeroCPF, numeroOS);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * validarObrigacaoBuzzer is a primitive boolean, so it can never be null. It is forwarded to the
   * test delegate with CPF and OS in that order.
   */
  @Override
  public ConfiguracaoEquipamentoResponse consultarResumoConfiguracao(UsuarioRequest usuario,
      Long numeroCPF, Long numeroOS, boolean validarObrigacaoBuzzer) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS consultarResumoConfiguracao()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - validarObrigacaoBuzzer [").append(validarObrigacaoBuzzer).append("]");
      log.append("\n\n");
      return getTestarEquipamentoDelegate().consultarResumoConfiguracao(usuario, numeroCPF, numeroOS,
          validarObrigacaoBuzzer);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Sends CPF, OS and the plate text to the test delegate. The plate is not normalised or
   * validated here.
   */
  @Override
  public Response reenviarConfiguracao(UsuarioRequest usuario, Long numeroCPF, Long numeroOS,
      String numeroPlaca) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS reenviarConfiguracao()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - numeroPlaca [").append(numeroPlaca).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().reenviarConfiguracao(usuario, numeroCPF, numeroOS, numeroPlaca);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Keyed by codigoTeste rather than an OS number. valorKm stays a String with no parsing, so text
   * such as "12.345" reaches the delegate exactly as typed.
   */
  @Override
  public Response submeterKmOdometro(UsuarioRequest usuario, Long numeroCPF, Long codigoTeste,
      String valorKm) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS submeterKmOdometro()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - codigoTeste [").append(codigoTeste).append("]");
      log.append("\n\t - valorKm [").append(valorKm).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().submeterKmOdometro(usuario, numeroCPF, codigoTeste, valorKm);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Reads back the odometer value for the same CPF and codigoTeste pair that submeterKmOdometro
   * writes.
   */
  @Override
  public OdometroResponse consultarKmOdometro(UsuarioRequest usuario, Long numeroCPF, Long codigoTeste) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS consultarKmOdometro()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - codigoTeste [").append(codigoTeste).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().consultarKmOdometro(usuario, numeroCPF, codigoTeste);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * The temperature travels as unparsed text, like valorKm. Formatting and range decisions are
   * left to the test delegate.
   */
  @Override
  public Response submeterTemperatura(UsuarioRequest usuario, Long numeroCPF, Long codigoTeste,
      String valorTemperatura) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS submeterTemperatura()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - codigoTeste [").append(codigoTeste).append("]");
      log.append("\n\t - valorTemperatura [").append(valorTemperatura).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().submeterTemperatura(usuario, numeroCPF, codigoTeste,
          valorTemperatura);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Humidity comes before temperature in both this signature and the delegate call. Both are
   * Strings, so swapped arguments would compile and be stored under the wrong reading.
   */
  @Override
  public Response submeterSensorSerialUmidadeTemperatura(UsuarioRequest usuario, Long numeroCPF, Long codigoTeste,
      String valorUmidade, String valorTemperatura) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS submeterUmidadeTemperatura()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - codigoTeste [").append(codigoTeste).append("]");
      log.append("\n\t - valorUmidade [").append(valorUmidade).append("]");
      log.append("\n\t - valorTemperatura [").append(valorTemperatura).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().submeterSensorSerialUmidadeTemperatura(usuario, numeroCPF, codigoTeste, valorUmidade,
          valorTemperatura);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Calls the delegate method gerarOrdemServicoReinstalacao with CPF before OS, and passes the
   * Veiculo by reference. It returns the OrdemServicoResponse the delegate creates.
   */
  @Override
  public OrdemServicoResponse gerarOrdemServicoReinstalacaoRetirada(UsuarioRequest usuario,
      Long numeroCPF, Long numeroOS, Veiculo veiculo) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS gerarOrdemServicoReinstalacaoRetirada()");
      log.append("\n\t - usuario [").append(usuario).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - numeroOS [").append(numeroOS).append("]");
      log.append("\n\t - veiculo [").append(veiculo).append("]");
      log.append("\n\n");

      return getAtivarEquipamentoDelegate().gerarOrdemServicoReinstalacao(usuario, numeroCPF, numeroOS, veiculo);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * The CPF is a String here and the ids are BigInteger. The order is testeId then numeroOs, the
   * reverse of submeterTestePortal, so arguments copied between the two calls must be reordered.
   */
  @Override
  public ResponseTestePortal recuperaTestePortal(UsuarioRequest usuario, String numeroCPF,
      BigInteger testeId, BigInteger numeroOs, Boolean novaPosicao) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS submeterTeste()");
      log.append("\n\t - idUsuario [").append(usuario).append("]");
      log.append("\n\t - codigoUsuario [").append(usuario).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - testeId [").append(testeId).append("]");
      log.append("\n\t - numeroOs [").append(numeroOs).append("]");
      log.append("\n\t - novaPosicao [").append(novaPosicao).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().recuperaTestePortal(usuario, numeroCPF, testeId, numeroOs, novaPosicao);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Passes numeroOs before testeId, the reverse of recuperaTestePortal. parametroTela is forwarded
   * as raw text for the test delegate to interpret.
   */
  @Override
  public ResponseTestePortal submeterTestePortal(UsuarioRequest usuario, String numeroCPF,
      BigInteger numeroOs, BigInteger testeId, String parametroTela) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS submeterTeste()");
      log.append("\n\t - idUsuario [").append(usuario).append("]");
      log.append("\n\t - codigoUsuario [").append(usuario).append("]");
      log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");
      log.append("\n\t - numeroOs [").append(numeroOs).append("]");
      log.append("\n\t - testeId [").append(testeId).append("]");
      log.append("\n\t - parametroTela [").append(parametroTela).append("]");
      log.append("\n\n");

      return getTestarEquipamentoDelegate().submeterTestePortal(usuario, numeroCPF, numeroOs, testeId, parametroTela);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }

  /**
   * Needs no user, only the OS number, and is routed to the test delegate.
   */
  @Override
  public ServicosCadastradosResponse listarServicosCadastrados(Long numeroOs) throws Exception {
    try {
      LoggerUtil.logWarn(getClass(), "BEGIN");
      StringBuffer log = new StringBuffer();
      log.append("\n\n\n PARAMETROS recuperaServicosCadastrados()");
      log.append("\n\t - numeroOs [").append(numeroOs).append("]");
      log.append("\n\n");

      // Here the parameter dump is actually written, at warn level between BEGIN and END. For
      // numeroOs = 123 the entry reads "numeroOs [123]", and a null value appears as [null].
      LoggerUtil.logWarn(getClass(), log.toString());
      return getTestarEquipamentoDelegate().listarServicosCadastrados(numeroOs);
    } finally {
      LoggerUtil.logWarn(getClass(), "END");
    }
  }
  
  /**
   * There is no throws clause, so by Java's rules the delegate call can raise only unchecked
   * exceptions here. The finally still logs END when one occurs.
   */
  @Override
	public ListaDefeitoMotivoResponse listarDefeitosMotivo(Long idMotivo) {
	  try {
		  LoggerUtil.logWarn(getClass(), "BEGIN");
		  StringBuffer log = new StringBuffer();
		  log.append("\n\n\n PARAMETROS listarDefeitosMotivo()");
		  log.append("\n\t - idMotivo [").append(idMotivo).append("]");	    
		  log.append("\n\n");    

		  // Writes the collected idMotivo line to the warn log before the delegate is called, so
		  // the value is recorded even if the call fails.
		  LoggerUtil.logWarn(getClass(), log.toString());
		  return getTestarEquipamentoDelegate().listarDefeitosMotivo(idMotivo);
	  } finally {
		  LoggerUtil.logWarn(getClass(), "END");
	  }
	}

	/**
	 * Takes one defect id and forwards it unchanged. Like the laudo lookups around it, it declares
	 * no checked exceptions.
	 */
	@Override
	public ListaCausaMotivoResponse listarCausas(Long idDefeito) {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarCausas()");
			log.append("\n\t - idDefeito [").append(idDefeito).append("]");
			log.append("\n\n");    

			LoggerUtil.logWarn(getClass(), log.toString());
			return getTestarEquipamentoDelegate().listarCausas(idDefeito);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Forwards the cause id to the test delegate and returns the occurrence list it builds.
	 */
	@Override
	public ListaOcorrenciaMotivoResponse listarOcorrencias(Long idCausa) {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarOcorrencias()");
			log.append("\n\t - idCausa [").append(idCausa).append("]");
			log.append("\n\n");    

			LoggerUtil.logWarn(getClass(), log.toString());
			return getTestarEquipamentoDelegate().listarOcorrencias(idCausa);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Takes no arguments, so the dump records a fixed placeholder line instead of values.
	 */
	@Override
	public ListaSolucaoMotivoResponse listarSolucoes() {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarSolucoes()");
			log.append("\n\t - [ NENHUM PARAMETRO ]");    
			log.append("\n\n");    

			LoggerUtil.logWarn(getClass(), log.toString());
			return getTestarEquipamentoDelegate().listarSolucoes();
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Parameterless like listarSolucoes. It returns the components list from the test delegate.
	 */
	@Override
	public ListaComponentesAfetadosResponse listarComponentes() {

		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarComponentes()");
			log.append("\n\t - [ NENHUM PARAMETRO ]");    
			log.append("\n\n");

			LoggerUtil.logWarn(getClass(), log.toString());
			return getTestarEquipamentoDelegate().listarComponentes();
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	/**
	 * Uses Integer for the OS and every laudo field, while most OS parameters here are Long. A
	 * caller holding a Long OS must narrow it, and values above 2147483647 cannot be represented.
	 * Nine arguments are forwarded in order, and the adjacent Integers would compile if swapped.
	 */
	@Override
	public LaudoResponse persistirLaudo(UsuarioRequest usuario, Integer numOs, Integer idLaudo, Integer defeitoConstatado, 
										Integer causa, Integer ocorrencia, Integer solucao, Integer componente, String observacao) {

		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS persistirLaudo()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numOs [").append(numOs).append("]");
			log.append("\n\t - idLaudo [").append(idLaudo).append("]");
			log.append("\n\t - defeitoConstatado [").append(defeitoConstatado).append("]");
			log.append("\n\t - causa [").append(causa).append("]");
			log.append("\n\t - ocorrencia [").append(ocorrencia).append("]");
			log.append("\n\t - solucao [").append(solucao).append("]");
			log.append("\n\t - componente [").append(componente).append("]");
			log.append("\n\t - observacao [").append(observacao).append("]");			
			log.append("\n\n");

			// The dump includes the observacao text verbatim, so whatever the user typed appears
			// in the warn log.
			LoggerUtil.logWarn(getClass(), log.toString());
			return getTestarEquipamentoDelegate().persistirLaudo(usuario, numOs, idLaudo, defeitoConstatado, causa, ocorrencia, solucao, componente, observacao);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Skips BEGIN/END logging and has no try block. Any exception from the delegate propagates
	 * with no END line.
	 */
	@Override
	public VeiculoComSensorDePneuResponse obterDetalhesSensorPneu(Long numOS) {

		return this.getAtivarEquipamentoDelegate().obterDetalhesSensorPneu(numOS);
	}

	/**
	 * Returns the position combo for the given OS directly from the activation delegate, with no
	 * logging.
	 */
	@Override
	public OpcaoComboPosicaoInstalacaoResponse obterOpcoesComboPosicao(Long numOS) {
		return this.getAtivarEquipamentoDelegate().obterOpcoesComboPosicao(numOS);
	}

	/**
	 * Forwards the OS and position ids in that order. Both are Long, so a swap would compile
	 * silently.
	 */
	@Override
	public RetornoValidaPosicaoInstalacaoSensorPneu validaPosicaoSensorPneu(Long os, Long position) {
		return this.getAtivarEquipamentoDelegate().validaPosicaoSensorPneu(os,position);
	}

	/**
	 * Forwards numCt and numOf unchanged to the activation delegate and returns its
	 * restricted-accessory list.
	 */
	@Override
	public ListaAcessorioRestritoResponse listarAcessoriosRestritos(Long numCt, Long numOf) {
		return this.getAtivarEquipamentoDelegate().listarAcessoriosRestritos(numCt, numOf);
	}

	/**
	 * Asks the activation delegate whether an equipment swap applies to the OS, returning its
	 * response without logging.
	 */
	@Override
	public TrocaEquipamentoResponse verificarTrocaEquipamento(Long numOS) {
		return this.getAtivarEquipamentoDelegate().verificarTrocaEquipamento(numOS);
	}
}
