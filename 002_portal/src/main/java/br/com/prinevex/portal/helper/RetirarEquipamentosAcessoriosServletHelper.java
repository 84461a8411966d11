/*
 * Drives a step-by-step flow for removing equipment and accessories under a service order,
 * choosing one of eleven steps from the numeric "acao" request parameter. Each step builds a
 * UsuarioRequest from the logged-in user and parses numeric request parameters leniently: an empty
 * or unparseable value becomes null and is still passed on. It then calls a DAO and publishes
 * either the result or an error text as request attributes. Steps 2, 5, 7, 10 and 11 forward to a
 * JSON JSP themselves, and the other steps only set attributes. The three DAOs are created lazily
 * and reused by later calls on the same instance.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.AtivarEquipamentoDAO;
import br.com.prinevex.portal.integration.dao.PesquisarOrdensServicoDAO;
import br.com.prinevex.portal.integration.dao.VeiculosReinstalacaoDAO;
import br.com.prinevex.portal.integration.dao.impl.AtivarEquipamentoDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.PesquisarOrdensServicoDAOImpl;
import br.com.prinevex.portal.integration.dao.impl.VeiculosReinstalacaoDAOImpl;
import br.com.prinevex.portal.integration.dto.Acessorio;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.AcessorioResponse;
import br.com.prinevex.portal.integration.response.dto.EquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAcessoriosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;
import java.util.Calendar;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * The only instance state is the three cached DAO references. All per-call data travels in local
 * variables and request attributes, so a step never depends on what an earlier step left in a
 * field.
 */
public class RetirarEquipamentosAcessoriosServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = -3057656203866547350L;

	private PesquisarOrdensServicoDAO pesquisarOrdemServicoDao;
	private AtivarEquipamentoDAO ativarEquipamentoDao;
	private VeiculosReinstalacaoDAO veiculosReinstalacaoDAO;

	/**
	 * Builds the DAO on the first call and returns that same object afterwards. Only the
	 * vehicle-listing step uses it, and only through this getter, so the field is never read while
	 * still null.
	 */
	private VeiculosReinstalacaoDAO getVeiculosReinstalacaoDAO() {
		if ( veiculosReinstalacaoDAO == null ) {
			veiculosReinstalacaoDAO = new VeiculosReinstalacaoDAOImpl();
		}

		return veiculosReinstalacaoDAO;
	}

	/**
	 * Lazily creates the DAO on its first use and returns the cached one afterwards. Only the
	 * first step, which loads the order detail, goes through this getter.
	 */
	private PesquisarOrdensServicoDAO getPesquisarOrdensServicoDAO() {

		if ( pesquisarOrdemServicoDao == null ) {
			pesquisarOrdemServicoDao = new PesquisarOrdensServicoDAOImpl();
		}

		return pesquisarOrdemServicoDao;

	}

	/**
	 * Lazily creates and caches the DAO that serves most steps: CPF validation, technical data,
	 * equipment and accessory submission, accessory lookups, summary lists and reinstallation
	 * order generation.
	 */
	private AtivarEquipamentoDAO getAtivarEquipamentoDAO() {

		if ( ativarEquipamentoDao == null ) {
			ativarEquipamentoDao = new AtivarEquipamentoDAOImpl();
		}

		return ativarEquipamentoDao;

	}

	/**
	 * Runs one step of the flow, chosen by "acao", and logs BEGIN and END around it. Steps share
	 * nothing except the request, so the client must send every parameter a step needs on each
	 * call, such as numeroOS, numeroCPF or idServico.
	 */
	@Override
	protected void executeHttp( final HttpServletRequest req,
	                            final HttpServletResponse resp )
																	throws ServletException, IOException, Exception {

		try {
			LoggerUtil.logWarn( this.getClass(), "BEGIN" );

			final String acaoExecutada = req.getParameter( "acao" );

			LoggerUtil.logWarn( this.getClass(), "A\u00c3\u00a7\u00c3\u00a3o a ser executada " + acaoExecutada );

			// Integer.parseInt throws NumberFormatException when "acao" is absent or not an
			// integer, for example null or "abc". That exception leaves this method after the
			// finally block has logged END. An integer outside 1 to 11, such as 12, matches no
			// case, so nothing is set and nothing is forwarded.
			switch ( Integer.parseInt( acaoExecutada ) ) {
			case 1:
				this.carregarOrdemServicoRetiradaEquipamentoAcessorios( req, resp );
				break;
			case 2:
				this.validarCpfInstalador( req, resp );
				break;
			case 3:
				this.carregarInformacaoesTecnicas( req, resp );
				break;
			case 4:
				this.carregarInformacoesRetiradaEquipamento( req, resp );
				break;
			case 5:
				this.confirmarRemocaoEquipameno( req, resp );
				break;
			case 6:
				this.recuperarAcessorioEquipamento( req, resp );
				break;
			case 7:
				this.submeterDadosAcessorio( req, resp );
				break;
			case 8:
				this.carregarResumoFinal( req, resp );
				break;
			case 9:
				this.listarVeiculosReinstalacao( req, resp );
				break;
			case 10:
				this.gerarOrdemServicoReinstalacaoRetirada( req, resp );
				break;
			case 11:
				this.finalizarOrdemServico( req, resp );
				break;
			}

		} finally {
			// Runs on both normal and exceptional exits, so every BEGIN in the log has a matching
			// END.
			LoggerUtil.logWarn( this.getClass(), "END" );
		}

	}

	/**
	 * Step 1 loads the service order detail through the search DAO and exposes it as
	 * "ordemServico". It does not forward the request itself.
	 */
	private void carregarOrdemServicoRetiradaEquipamentoAcessorios( final HttpServletRequest req,
	                                                                final HttpServletResponse resp )
																																throws Exception {

		try {
			LoggerUtil.logWarn( this.getClass(), "BEGIN" );

			final UsuarioRequest usuario = new UsuarioRequest( getUser( req ) );
			final String numeroOS = req.getParameter( "numeroOS" );

			final StringBuffer log = new StringBuffer();

			log.append( "\n\n\n PARAMETROS " );
			log.append( "\n\t - usuario - [" ).append( usuario ).append( "]" );
			log.append( "\n\t - numeroOS- [" ).append( numeroOS ).append( "]" );
			log.append( "\n\n" );
			LoggerUtil.logWarn( this.getClass(), log.toString() );

			Long numOS = null;

			// An empty or absent numeroOS skips parsing. A malformed value such as "12a", or one
			// beyond Long.MAX_VALUE, is only logged. In both cases numOS stays null and the DAO is
			// still called with null.
			if ( StringUtils.isNotEmpty( numeroOS ) ) {

				try {
					numOS = Long.valueOf( numeroOS );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			try {
				final OrdemServicoResponse response = this.getPesquisarOrdensServicoDAO().detalharOrdemServicoAtivacao( usuario, numOS );
				// Exactly one attribute results: the DAO's error text under "mensagem", or the
				// order under "ordemServico".
				if ( response.hasError() ) {
					req.setAttribute( "mensagem", response.getErrorDescription() );
				} else {
					req.setAttribute( "ordemServico", response.getOrdemServico() );
				}

			} catch ( final Exception e ) {
				LoggerUtil.logError( this.getClass(), e );
				req.setAttribute( "mensagem", "Erro ao carregar a ordem de servi\u00c3\u00a7o." );
			}
		} finally {
			LoggerUtil.logWarn( this.getClass(), "END" );
		}
	}

	/**
	 * Step 2 asks the activation DAO to validate the installer's CPF against the order, then
	 * forwards to the generic message JSON page.
	 */
	private void validarCpfInstalador( final HttpServletRequest req,
	                                   final HttpServletResponse resp )
																		throws Exception {

		try {
			LoggerUtil.logWarn( this.getClass(), "BEGIN" );

			final UsuarioRequest usuario = new UsuarioRequest( getUser( req ) );

			String numeroCPF = req.getParameter( "numeroCPF" );
			final String numeroOS = req.getParameter( "numeroOS" );
			final String origem = req.getParameter( "origem" );

			final StringBuffer log = new StringBuffer();

			log.append( "\n\n\n PARAMETROS " );
			log.append( "\n\t - usuarioRequest - [" ).append( usuario ).append( "]" );
			log.append( "\n\t - numeroCPF - [" ).append( numeroCPF ).append( "]" );
			log.append( "\n\t - numeroOS - [" ).append( numeroOS ).append( "]" );
			log.append( "\n\t - origem - [" ).append( origem ).append( "]" );
			log.append( "\n\n" );
			LoggerUtil.logWarn( this.getClass(), log.toString() );

			Long numCPF = null;

			// Removes every non-digit before parsing. For example, "123.456.789-09" becomes
			// "12345678909", which parses to 12345678909L. Input with no digits at all, such as
			// "abc", becomes "" and fails to parse, which leaves numCPF null.
			if ( StringUtils.isNotEmpty( numeroCPF ) ) {
				numeroCPF = numeroCPF.replaceAll( "[^0-9]", "" );

				try {
					numCPF = new Long( numeroCPF );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}
			Long numOS = null;

			if ( StringUtils.isNotEmpty( numeroOS ) ) {

				try {
					numOS = Long.valueOf( numeroOS );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			try {
				// The argument order is numOS, then numCPF. The origem parameter is passed through
				// exactly as received, without parsing or a null check.
				final Response response = this.getAtivarEquipamentoDAO().validarCpfInstalador( usuario, numOS, numCPF, origem );
				if ( response.hasError() ) {
					req.setAttribute( "mensagem", response.getErrorDescription() );
				} else {
					// An empty "mensagem" is how the JSON page tells success from failure, so it
					// is set explicitly rather than left absent.
					req.setAttribute( "mensagem", "" );
				}

			} catch ( final Exception e ) {
				LoggerUtil.logError( this.getClass(), e );
				req.setAttribute( "mensagem", "Erro ao validar o CPF." );
			}

			// The forward is reached after success, a DAO error and a caught exception alike, so
			// the client always gets a JSON reply. Only an exception thrown by the forward itself
			// escapes.
			final RequestDispatcher dispatcher = req.getRequestDispatcher( "/pages/commons/json/mensagem.jsp" );
			dispatcher.forward( req, resp );
		} finally {
			LoggerUtil.logWarn( this.getClass(), "END" );
		}

	}

	/**
	 * Step 3 gathers the equipment's technical data plus two accessory lists, one by serial ("S")
	 * and one by quantity ("Q"), according to the logged legend. Both lists are fetched with the
	 * literal "I". The step does not forward.
	 */
	private void carregarInformacaoesTecnicas( final HttpServletRequest req,
	                                           final HttpServletResponse resp )
																								throws Exception {

		try {
			LoggerUtil.logWarn( this.getClass(), "BEGIN" );

			final UsuarioRequest usuario = new UsuarioRequest( getUser( req ) );
			final String numeroOS = req.getParameter( "numeroOS" );

			final StringBuffer log = new StringBuffer();

			log.append( "\n\n\n PARAMETROS " );
			log.append( "\n\t - usuarioRequest - [" ).append( usuario ).append( "]" );
			log.append( "\n\t - numeroOS - [" ).append( numeroOS ).append( "]" );
			log.append( "\n\t - Tipo de listas - [ S - Serial  Q - Quantidade ]" );
			log.append( "\n\n" );
			LoggerUtil.logWarn( this.getClass(), log.toString() );

			Long numOS = null;

			if ( StringUtils.isNotEmpty( numeroOS ) ) {

				try {
					numOS = Long.valueOf( numeroOS );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			try {
				final EquipamentoResponse equipamentoResponse = this.getAtivarEquipamentoDAO().recuperarInformacoesTecnicas( usuario, numOS );
				if ( equipamentoResponse.hasError() ) {
					req.setAttribute( "mensagem", equipamentoResponse.getErrorDescription() );
				} else {
					req.setAttribute( "equipamento", equipamentoResponse.getEquipamento() );
				}

				// Both list calls run before either error flag is checked, so an equipment error
				// does not stop the lists from being requested.
				final ListaAcessoriosResponse listaAcessoriosRetiradaSerialResponse = this.getAtivarEquipamentoDAO().listarAcessoriosRetirada(
																																																																				usuario, numOS, "S", "I" );

				final ListaAcessoriosResponse listaAcessoriosRetiradaQuantidadeResponse = this.getAtivarEquipamentoDAO().listarAcessoriosRetirada(
																																																																					usuario, numOS, "Q", "I" );

				// All three responses write to the same "mensagem" key, so the last failing check
				// wins. If the equipment lookup and the quantity list both fail, the quantity
				// list's error text is the one that remains. A successful response's data is still
				// set even when another call failed.
				if ( listaAcessoriosRetiradaSerialResponse.hasError() ) {
					req.setAttribute( "mensagem", listaAcessoriosRetiradaSerialResponse.getErrorDescription() );
				} else {
					req.setAttribute( "acessoriosSerial", listaAcessoriosRetiradaSerialResponse.getAcessorios() );
				}

				if ( listaAcessoriosRetiradaQuantidadeResponse.hasError() ) {
					req.setAttribute( "mensagem", listaAcessoriosRetiradaQuantidadeResponse.getErrorDescription() );
				} else {
					req.setAttribute( "acessoriosQuantidade", listaAcessoriosRetiradaQuantidadeResponse.getAcessorios() );
				}

			} catch ( final Exception e ) {
				LoggerUtil.logError( this.getClass(), e );
				req.setAttribute( "mensagem", "Erro ao carregar a ordem de servi\u00c3\u00a7o." );
			}

		} finally {
			LoggerUtil.logWarn( this.getClass(), "END" );
		}

	}

	/**
	 * Step 4 repeats step 3's equipment lookup without the accessory lists, setting "equipamento"
	 * or "mensagem", and does not forward.
	 */
	private void carregarInformacoesRetiradaEquipamento( final HttpServletRequest req,
	                                                     final HttpServletResponse resp )
																													throws Exception {

		try {
			LoggerUtil.logWarn( this.getClass(), "BEGIN" );

			final UsuarioRequest usuario = new UsuarioRequest( getUser( req ) );
			final String numeroOS = req.getParameter( "numeroOS" );

			final StringBuffer log = new StringBuffer();

			log.append( "\n\n\n PARAMETROS " );
			log.append( "\n\t - usuarioRequest - [" ).append( usuario ).append( "]" );
			log.append( "\n\t - numero O.S - [" ).append( numeroOS ).append( "]" );
			log.append( "\n\n" );
			LoggerUtil.logWarn( this.getClass(), log.toString() );

			Long numOS = null;

			if ( StringUtils.isNotEmpty( numeroOS ) ) {

				try {
					numOS = Long.valueOf( numeroOS );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			try {
				final EquipamentoResponse equipamentoResponse = this.getAtivarEquipamentoDAO().recuperarInformacoesTecnicas( usuario, numOS );
				if ( equipamentoResponse.hasError() ) {
					req.setAttribute( "mensagem", equipamentoResponse.getErrorDescription() );
				} else {
					req.setAttribute( "equipamento", equipamentoResponse.getEquipamento() );
				}

			} catch ( final Exception e ) {
				LoggerUtil.logError( this.getClass(), e );
				req.setAttribute( "mensagem", "Erro ao carregar informa\u00c3\u00a7\u00c3\u00b5es do equipamento." );
			}
		} finally {
			LoggerUtil.logWarn( this.getClass(), "END" );
		}
	}

	/**
	 * Step 5 submits the equipment removal and, only if that succeeds, re-reads the accessory
	 * counts for the service so the client can continue. It always answers through the accessories
	 * JSON page.
	 */
	private void confirmarRemocaoEquipameno( final HttpServletRequest req,
	                                         final HttpServletResponse resp )
																						throws Exception {

		try {
			LoggerUtil.logWarn( this.getClass(), "BEGIN" );

			final UsuarioRequest usuario = new UsuarioRequest( getUser( req ) );

			// Both rf and codigoMotivoRetirada are fixed at null here and reach
			// submeterEquipamento unchanged, together with the literal operation "R".
			final Long rf = null;

			final String numeroOS = req.getParameter( "numeroOS" );
			String numeroCPF = req.getParameter( "numeroCPF" );
			final String serialEquipamento = req.getParameter( "serialEquipamento" );
			final String codServico = req.getParameter( "idServico" );

			final Long codigoMotivoRetirada = null;
			final String tipoOperacao = "R";

			final StringBuffer log = new StringBuffer();

			log.append( "\n\n\n PARAMETROS " );
			log.append( "\n\t - usuario [" ).append( usuario ).append( "]" );
			log.append( "\n\t - numeroOS [" ).append( numeroOS ).append( "]" );
			log.append( "\n\t - numeroCPF [" ).append( numeroCPF ).append( "]" );
			log.append( "\n\t - numeroSerial [" ).append( serialEquipamento ).append( "]" );
			log.append( "\n\t - codigoMotivo [" ).append( codigoMotivoRetirada ).append( "]" );
			log.append( "\n\t - tipoOperacao [" ).append( tipoOperacao ).append( "]" );
			log.append( "\n\t - idServico [" ).append( codServico ).append( "]" );
			log.append( "\n\n" );

			LoggerUtil.logWarn( this.getClass(), log.toString() );

			Long numOS = null;
			Long numCPF = null;
			Long idServico = null;

			if ( StringUtils.isNotEmpty( numeroOS ) ) {

				try {
					numOS = Long.valueOf( numeroOS );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			// The CPF goes through the same digit-stripping as in step 2, so "123.456.789-09" is
			// sent as 12345678909.
			if ( StringUtils.isNotEmpty( numeroCPF ) ) {
				numeroCPF = numeroCPF.replaceAll( "[^0-9]", "" );

				try {
					numCPF = Long.valueOf( numeroCPF );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			// idServico is needed only for the follow-up accessory lookup. If it is missing or
			// malformed, that lookup receives null.
			if ( StringUtils.isNotEmpty( codServico ) ) {
				try {
					idServico = Long.valueOf( codServico );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}
			}

			if ( StringUtils.isNotEmpty( codServico ) ) {
				try {
					idServico = Long.valueOf( codServico );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}
			}

			// The equipment object carries only the serial number from the request. Its other
			// properties keep whatever defaults Equipamento gives them.
			final Equipamento equipamento = new Equipamento();

			equipamento.setNumeroSerial( serialEquipamento );

			try {
				final Response response = this.getAtivarEquipamentoDAO().submeterEquipamento( usuario, numOS, numCPF, codigoMotivoRetirada,
																																											equipamento, tipoOperacao, rf );

				if ( response.hasError() ) {
					req.setAttribute( "mensagem", response.getErrorDescription() );
				} else {

					// Runs only after a successful submission. It uses operation "D" and stores
					// the counts under the "...Atual" names, which differ from the names step 6
					// uses.
					final AcessorioResponse acessorioResponse = this.getAtivarEquipamentoDAO().recuperarAcessorio( usuario, numOS, "D", idServico );

					if ( acessorioResponse.hasError() ) {
						req.setAttribute( "mensagem", acessorioResponse.getErrorDescription() );
					} else {
						// Cleared to "" only when both the submission and the count lookup
						// succeed. The first error, from either call, otherwise fills "mensagem".
						req.setAttribute( "mensagem", "" );
						req.setAttribute( "acessoriosRestantesAtual", acessorioResponse.getQuantidadeRestante() );
						req.setAttribute( "totalAcessoriosAtual", acessorioResponse.getQuantidadeTotal() );
					}

				}
			} catch ( final Exception e ) {
				LoggerUtil.logError( this.getClass(), e );
				req.setAttribute( "mensagem", "Erro ao confirmar remo\u00c3\u00a7\u00c3\u00a3o do equipamento." );
			}

			// Forwards whether the steps above succeeded, returned an error or threw, so the page
			// must handle an error-only request with no count attributes.
			final RequestDispatcher dispatcher = req.getRequestDispatcher( "/pages/commons/json/recuperaAcessoriosRetirada.jsp" );
			dispatcher.forward( req, resp );

		} finally {
			LoggerUtil.logWarn( this.getClass(), "END" );
		}

	}

	/**
	 * Step 6 fetches the accessory to handle next for the service using operation "D", and exposes
	 * it with its remaining and total counts. It does not forward.
	 */
	private void recuperarAcessorioEquipamento( final HttpServletRequest req,
	                                            final HttpServletResponse resp )
																							throws Exception {

		try {
			LoggerUtil.logWarn( this.getClass(), "BEGIN" );

			final UsuarioRequest usuario = new UsuarioRequest( getUser( req ) );
			final String tipoOperacao = "D";
			final String numeroOS = req.getParameter( "numeroOS" );
			final String codServico = req.getParameter( "idServico" );

			final StringBuffer log = new StringBuffer();

			log.append( "\n\n\n PARAMETROS " );
			log.append( "\n\t - usuario [" ).append( usuario ).append( "]" );
			log.append( "\n\t - tipoOperacao [" ).append( tipoOperacao ).append( "]" );
			log.append( "\n\t - numeroOS [" ).append( numeroOS ).append( "]" );
			log.append( "\n\t - idServico [" ).append( codServico ).append( "]" );
			log.append( "\n\n" );

			LoggerUtil.logWarn( this.getClass(), log.toString() );

			Long numOS = null;
			Long idServico = null;

			if ( StringUtils.isNotEmpty( numeroOS ) ) {

				try {
					numOS = Long.valueOf( numeroOS );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			if ( StringUtils.isNotEmpty( codServico ) ) {
				try {
					idServico = Long.valueOf( codServico );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}
			}

			try {
				final AcessorioResponse acessorioResponse = this.getAtivarEquipamentoDAO().recuperarAcessorio( usuario, numOS, tipoOperacao,
																																																				idServico );
				if ( acessorioResponse.hasError() ) {
					req.setAttribute( "mensagem", acessorioResponse.getErrorDescription() );
				} else {
					// These are the names without the "Atual" suffix. Steps 5, 7 and 11 publish
					// counts under different names, so the client must read the name that matches
					// the step it called.
					req.setAttribute( "acessorio", acessorioResponse.getAcessorio() );
					req.setAttribute( "acessoriosRestantes", acessorioResponse.getQuantidadeRestante() );
					req.setAttribute( "totalAcessorios", acessorioResponse.getQuantidadeTotal() );
				}

			} catch ( final Exception e ) {
				// Same recovery as the other steps, except the message is set before the error is
				// logged.
				req.setAttribute( "mensagem", "Erro ao recuperar acess\u00c3\u00b3rio." );
				LoggerUtil.logError( this.getClass(), e );
			}

		} finally {
			LoggerUtil.logWarn( this.getClass(), "END" );
		}

	}

	/**
	 * Step 7 submits one removed accessory, re-reads the remaining counts on success, and always
	 * forwards to the accessories JSON page, like step 5.
	 */
	private void submeterDadosAcessorio( final HttpServletRequest req,
	                                     final HttpServletResponse resp )
																				throws Exception {

		try {
			LoggerUtil.logWarn( this.getClass(), "BEGIN" );

			final UsuarioRequest usuario = new UsuarioRequest( getUser( req ) );
			final String numeroOS = req.getParameter( "numeroOS" );
			String numeroCPF = req.getParameter( "numeroCPF" );
			final String codigoItem = req.getParameter( "codigoItem" );
			final String numeroSerialAcessorio = req.getParameter( "numeroSerialAcessorio" );
			final String quantidadeAcessorio = req.getParameter( "quantidadeAcessorio" );
			final String descricaoLocalInstalacao = req.getParameter( "descricaoLocalInstalacao" );
			final String codigoPorta = req.getParameter( "codigoPorta" );
			final String acessorioId = req.getParameter( "acessorioId" );
			// The operation sent with the accessory is always "D", matching the lookups in steps
			// 5, 6 and 11.
			final String tipoOperacaoDesistalacao = "D";
			final String codServico = req.getParameter( "idServico" );
			final String posicaoSensorPneu = req.getParameter( "posicaoSensorPneu" );

			final StringBuffer log = new StringBuffer();

			log.append( "\n\n\n PARAMETROS " );
			log.append( "\n\t - usuario [" ).append( usuario ).append( "]" );
			log.append( "\n\t - numeroOS [" ).append( numeroOS ).append( "]" );
			log.append( "\n\t - numeroCPF [" ).append( numeroCPF ).append( "]" );
			log.append( "\n\t - tipoOperacaoDesistalacao [" ).append( tipoOperacaoDesistalacao ).append( "]" );
			log.append( "\n\t - codigoItem [" ).append( codigoItem ).append( "]" );
			log.append( "\n\t - numeroSerialAcessorio [" ).append( numeroSerialAcessorio ).append( "]" );
			log.append( "\n\t - quantidadeAcessorio [" ).append( quantidadeAcessorio ).append( "]" );
			log.append( "\n\t - descricaoLocalInstalacao [" ).append( descricaoLocalInstalacao ).append( "]" );
			log.append( "\n\t - codigoPorta [" ).append( codigoPorta ).append( "]" );
			log.append( "\n\t - acessorioId [" ).append( acessorioId ).append( "]" );
			log.append( "\n\t - posicaoSensorPneu [" ).append( posicaoSensorPneu ).append( "]" );
			log.append( "\n\n" );

			LoggerUtil.logWarn( this.getClass(), log.toString() );

			// Each parsed value starts as null and stays null if its parameter is empty or
			// unparseable. As a result, the Acessorio built below can carry nulls for item code,
			// id, port, quantity and service.
			Long numOS = null;
			Long numCPF = null;
			Long codigoItemB = null;
			Long acessorioIdB = null;
			Integer codigoPortaB = null;
			Long quantidadeAcessorioB = null;
			Long idServico = null;
			Long posSensorPneu = null;

			if ( StringUtils.isNotEmpty( numeroOS ) ) {

				try {
					numOS = Long.valueOf( numeroOS );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			if ( StringUtils.isNotEmpty( numeroCPF ) ) {
				numeroCPF = numeroCPF.replaceAll( "[^0-9]", "" );

				try {
					numCPF = Long.valueOf( numeroCPF );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			if ( StringUtils.isNotEmpty( codigoItem ) ) {
				try {
					codigoItemB = Long.valueOf( codigoItem );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}
			}

			if ( StringUtils.isNotEmpty( acessorioId ) ) {
				try {
					acessorioIdB = Long.valueOf( acessorioId );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}
			}

			// The port is parsed as an Integer, so a value above 2147483647 fails, is logged, and
			// leaves codigoPortaB null.
			if ( StringUtils.isNotEmpty( codigoPorta ) ) {
				try {
					codigoPortaB = Integer.valueOf( codigoPorta );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}
			}

			if ( StringUtils.isNotEmpty( quantidadeAcessorio ) ) {
				try {
					quantidadeAcessorioB = Long.valueOf( quantidadeAcessorio );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}
			}

			if ( StringUtils.isNotEmpty( codServico ) ) {
				try {
					idServico = Long.valueOf( codServico );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}
			}

			try {

				// The sensor position defaults to 0 rather than null when absent or non-numeric.
				// For example, null or "abc" gives 0L, and "3" gives 3L.
				if ( ( posicaoSensorPneu == null ) || !NumberUtils.isNumber( posicaoSensorPneu ) ) {
					posSensorPneu = 0L;
				} else {
					posSensorPneu = new Long( posicaoSensorPneu );
				}

			} catch ( final NumberFormatException numberFormatException ) {
				LoggerUtil.logError( this.getClass(), numberFormatException );
			}

			// Copies the parsed values into the DTO one to one. The serial number and installation
			// location go in as raw strings.
			final Acessorio acessorio = new Acessorio();

			acessorio.setCodigoItem( codigoItemB );
			acessorio.setNumeroSerial( numeroSerialAcessorio );
			acessorio.setQuantidade( quantidadeAcessorioB );
			acessorio.setDescricaoLocalInstalacao( descricaoLocalInstalacao );
			acessorio.setCodigoPorta( codigoPortaB );
			acessorio.setCodigo( acessorioIdB );
			acessorio.setPosicaoSensorPneu( posSensorPneu );

			try {

				final Calendar c1 = Calendar.getInstance();

				// Writes a timestamp to standard output immediately before the submission call,
				// separately from LoggerUtil.
				System.out.println( "Passei por aqui -> chamada submeterAcessorio: " + c1.getTime() );

				// The argument order is numOS, numCPF, the accessory, then the operation. The
				// follow-up lookup below mirrors step 5 and publishes the same "...Atual"
				// attributes.
				final Response response = this.getAtivarEquipamentoDAO().submeterAcessorio( usuario, numOS, numCPF, acessorio, tipoOperacaoDesistalacao );

				if ( response.hasError() ) {
					req.setAttribute( "mensagem", response.getErrorDescription() );
				} else {

					final AcessorioResponse acessorioResponse = this.getAtivarEquipamentoDAO().recuperarAcessorio( usuario, numOS, "D", idServico );

					if ( acessorioResponse.hasError() ) {
						req.setAttribute( "mensagem", acessorioResponse.getErrorDescription() );
					} else {
						req.setAttribute( "mensagem", "" );
						req.setAttribute( "acessoriosRestantesAtual", acessorioResponse.getQuantidadeRestante() );
						req.setAttribute( "totalAcessoriosAtual", acessorioResponse.getQuantidadeTotal() );
					}

				}

			} catch ( final Exception e ) {
				LoggerUtil.logError( this.getClass(), e );
				req.setAttribute( "mensagem", "Erro ao Submeter Acess\u00c3\u00b3rio." );
			}

			// Always forwards, exactly as in step 5, so both steps share one response format.
			final RequestDispatcher dispatcher = req.getRequestDispatcher( "/pages/commons/json/recuperaAcessoriosRetirada.jsp" );
			dispatcher.forward( req, resp );

		} finally {
			LoggerUtil.logWarn( this.getClass(), "END" );
		}

	}

	/**
	 * Step 8 loads only the quantity-type accessory list for the summary. It passes the literal
	 * "R" where step 3 passes "I", and fills the same "acessoriosQuantidade" attribute. It does
	 * not forward.
	 */
	private void carregarResumoFinal( final HttpServletRequest req,
	                                  final HttpServletResponse resp )
																			throws Exception {

		try {
			LoggerUtil.logWarn( this.getClass(), "BEGIN" );

			final UsuarioRequest usuario = new UsuarioRequest( getUser( req ) );
			final String numeroOS = req.getParameter( "numeroOS" );

			final StringBuffer log = new StringBuffer();

			log.append( "\n\n\n PARAMETROS " );
			log.append( "\n\t - usuario - [" ).append( usuario ).append( "]" );
			log.append( "\n\t - numeroOS - [" ).append( numeroOS ).append( "]" );
			log.append( "\n\t - Tipo de listas - [ S - Serial  Q - Quantidade ]" );
			log.append( "\n\n" );
			LoggerUtil.logWarn( this.getClass(), log.toString() );

			Long numOS = null;

			if ( StringUtils.isNotEmpty( numeroOS ) ) {

				try {
					numOS = Long.valueOf( numeroOS );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			try {

				final ListaAcessoriosResponse listaAcessoriosRetiradaQuantidadeResponse = this.getAtivarEquipamentoDAO().listarAcessoriosRetirada(
																																																																					usuario, numOS, "Q", "R" );

				if ( listaAcessoriosRetiradaQuantidadeResponse.hasError() ) {
					req.setAttribute( "mensagem", listaAcessoriosRetiradaQuantidadeResponse.getErrorDescription() );
				} else {
					req.setAttribute( "acessoriosQuantidade", listaAcessoriosRetiradaQuantidadeResponse.getAcessorios() );
				}

			} catch ( final Exception e ) {
				LoggerUtil.logError( this.getClass(), e );
				req.setAttribute( "mensagem", "Erro ao carregar a ordem de servi\u00c3\u00a7o." );
			}

		} finally {
			LoggerUtil.logWarn( this.getClass(), "END" );
		}

	}

	/**
	 * Step 9 lists the vehicles offered for reinstallation for the order, exposing them as
	 * "listaVeiculosReinstalacao", and does not forward.
	 */
	private void listarVeiculosReinstalacao( final HttpServletRequest req,
	                                         final HttpServletResponse resp )
																						throws Exception {

		try {
			LoggerUtil.logWarn( this.getClass(), "BEGIN" );

			final UsuarioRequest usuario = new UsuarioRequest( getUser( req ) );
			final String numeroOS = req.getParameter( "numeroOS" );

			final StringBuffer log = new StringBuffer();

			log.append( "\n\n\n PARAMETROS " );
			log.append( "\n\t - usuarioRequest - [" ).append( usuario ).append( "]" );
			log.append( "\n\t - numeroOS - [" ).append( numeroOS ).append( "]" );
			log.append( "\n\t - Tipo de listas - [ S - Serial  Q - Quantidade ]" );
			log.append( "\n\n" );
			LoggerUtil.logWarn( this.getClass(), log.toString() );

			Long numOS = null;

			if ( StringUtils.isNotEmpty( numeroOS ) ) {

				try {
					numOS = Long.valueOf( numeroOS );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			try {
				// The user argument here is the literal null. The usuario built above appears only
				// in the log line. The flag "S" is passed as given.
				final ListaVeiculosResponse listaVeiculosResponse = this.getVeiculosReinstalacaoDAO().listarVeiculosReinstalacao( null, numOS, "S" );

				if ( listaVeiculosResponse.hasError() ) {
					req.setAttribute( "mensagem", listaVeiculosResponse.getErrorDescription() );
				} else {
					req.setAttribute( "listaVeiculosReinstalacao", listaVeiculosResponse.getVeiculos() );
				}

			} catch ( final Exception e ) {
				LoggerUtil.logError( this.getClass(), e );
				req.setAttribute( "mensagem", "Erro ao listar ve\u00c3\u00adculos para reinstala\u00c3\u00a7\u00c3\u00a3o." );
			}

		} finally {
			LoggerUtil.logWarn( this.getClass(), "END" );
		}

	}

	/**
	 * Step 10 creates a reinstallation service order for the chosen vehicle and returns it through
	 * its own JSON page.
	 */
	private void gerarOrdemServicoReinstalacaoRetirada( final HttpServletRequest req,
	                                                    final HttpServletResponse resp )
																												throws Exception {

		try {
			LoggerUtil.logWarn( this.getClass(), "BEGIN" );

			final UsuarioRequest usuario = new UsuarioRequest( getUser( req ) );
			final String numeroOS = req.getParameter( "numeroOS" );
			String numeroCPF = req.getParameter( "numeroCPF" );
			// The parameter is read under the exact name "codVaiculoSelecionado", so the client
			// must send that spelling or the vehicle code stays null.
			final String codVeiculo = req.getParameter( "codVaiculoSelecionado" );

			final StringBuffer log = new StringBuffer();

			log.append( "\n\n\n PARAMETROS " );
			log.append( "\n\t - usuario - [" ).append( usuario ).append( "]" );
			log.append( "\n\t - numeroOS - [" ).append( numeroOS ).append( "]" );
			log.append( "\n\t - numeroCPF - [" ).append( numeroCPF ).append( "]" );
			log.append( "\n\t - codVeiculo - [" ).append( codVeiculo ).append( "]" );
			log.append( "\n\t - Tipo de listas - [ S - Serial  Q - Quantidade ]" );
			log.append( "\n\n" );

			LoggerUtil.logWarn( this.getClass(), log.toString() );

			Long numCPF = null;
			Long numOS = null;
			Long codIdVeiculo = null;

			if ( StringUtils.isNotEmpty( numeroCPF ) ) {
				numeroCPF = numeroCPF.replaceAll( "[^0-9]", "" );

				try {
					numCPF = new Long( numeroCPF );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}
			if ( StringUtils.isNotEmpty( numeroOS ) ) {

				try {
					numOS = Long.valueOf( numeroOS );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			if ( StringUtils.isNotEmpty( codVeiculo ) ) {
				try {
					codIdVeiculo = Long.valueOf( codVeiculo );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}
			}

			// The vehicle DTO carries only its code, which is null when the parameter was absent
			// or malformed.
			final Veiculo veiculo = new Veiculo();

			veiculo.setCodigo( codIdVeiculo );

			try {
				// This call takes numCPF before numOS, the reverse of the CPF validation call in
				// step 2.
				final OrdemServicoResponse ordemServicoResponse = this.getAtivarEquipamentoDAO().gerarOrdemServicoReinstalacaoRetirada( usuario,
																																																															numCPF, numOS, veiculo );

				if ( ordemServicoResponse.hasError() ) {
					req.setAttribute( "mensagem", ordemServicoResponse.getErrorDescription() );
				} else {
					// On success, "mensagem" is cleared and the new order is exposed as
					// "ordemServicoReinstalacao". On failure, only "mensagem" is set.
					req.setAttribute( "mensagem", "" );
					req.setAttribute( "ordemServicoReinstalacao", ordemServicoResponse.getOrdemServico() );
				}

			} catch ( final Exception e ) {
				LoggerUtil.logError( this.getClass(), e );
				req.setAttribute( "mensagem", "Erro ao gerar O.S. de reinstala\u00c3\u00a7\u00c3\u00a3o." );
			}

			final RequestDispatcher dispatcher = req.getRequestDispatcher( "/pages/commons/json/recuperarOSReinstalacao.jsp" );
			dispatcher.forward( req, resp );

		} finally {
			LoggerUtil.logWarn( this.getClass(), "END" );
		}

	}

	/**
	 * Step 11 runs one more accessory lookup with operation "D" for the service and forwards to
	 * the accessories page shared with steps 5 and 7.
	 */
	private void finalizarOrdemServico( final HttpServletRequest req,
	                                    final HttpServletResponse resp )
																			throws Exception {

		try {
			LoggerUtil.logWarn( this.getClass(), "BEGIN" );

			final UsuarioRequest usuario = new UsuarioRequest( getUser( req ) );
			final String numeroOS = req.getParameter( "numeroOS" );
			final String codServico = req.getParameter( "idServico" );

			final StringBuffer log = new StringBuffer();

			log.append( "\n\n\n PARAMETROS " );
			log.append( "\n\t - usuarioRequest - [" ).append( usuario ).append( "]" );
			log.append( "\n\t - numeroOS - [" ).append( numeroOS ).append( "]" );
			log.append( "\n\t - idServico [" ).append( codServico ).append( "]" );
			log.append( "\n\n" );

			LoggerUtil.logWarn( this.getClass(), log.toString() );

			Long numOS = null;
			Long idServico = null;

			if ( StringUtils.isNotEmpty( numeroOS ) ) {

				try {
					numOS = Long.valueOf( numeroOS );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}

			}

			if ( StringUtils.isNotEmpty( codServico ) ) {
				try {
					idServico = Long.valueOf( codServico );
				} catch ( final NumberFormatException numberFormatException ) {
					LoggerUtil.logError( this.getClass(), numberFormatException );
				}
			}

			try {

				final AcessorioResponse acessorioResponse = this.getAtivarEquipamentoDAO().recuperarAcessorio( usuario, numOS, "D", idServico );

				// Only an error writes "mensagem". On success no attribute is set at all, so the
				// page sees "mensagem" as absent rather than "", unlike steps 5 and 7.
				if ( acessorioResponse.hasError() ) {
					req.setAttribute( "mensagem", acessorioResponse.getErrorDescription() );
				}

			} catch ( final Exception e ) {
				LoggerUtil.logError( this.getClass(), e );
				req.setAttribute( "mensagem", "Erro ao finalizar ordem de servi\u00c3\u00a7o." );
			}

			// Forwarded unconditionally. After a successful lookup the request carries none of the
			// count attributes that steps 5 and 7 set.
			final RequestDispatcher dispatcher = req.getRequestDispatcher( "/pages/commons/json/recuperaAcessoriosRetirada.jsp" );
			dispatcher.forward( req, resp );
		} finally {
			LoggerUtil.logWarn( this.getClass(), "END" );
		}

	}

}
