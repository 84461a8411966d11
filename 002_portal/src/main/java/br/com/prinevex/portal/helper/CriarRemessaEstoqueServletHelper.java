/*
 * Serves the stock-shipment creation screens, where an "acao" request parameter picks one of
 * thirteen private handlers. Lookup handlers call the DAO and put its lists, or its error text
 * under "mensagem", into request attributes; six of them then forward to a JSON-producing JSP. The
 * session links the screens: action 12 resets the included-item strings, action 11 copies the
 * whole form into session attributes, and action 6 reads those attributes back to build and submit
 * a Remessa with its assets and materials. Any Exception a handler lets through is caught and
 * logged by executeHttp.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.CriarRemessaEstoqueDAO;
import br.com.prinevex.portal.integration.dao.impl.CriarRemessaEstoqueDAOImpl;
import br.com.prinevex.portal.integration.dto.Empresa;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.dto.Remessa;
import br.com.prinevex.portal.integration.dto.Representante;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaProdutosResponse;
import br.com.prinevex.portal.integration.response.dto.RemessaResponse;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.rpc.ServiceException;

import org.apache.commons.lang.StringUtils;

public class CriarRemessaEstoqueServletHelper extends AbstractServletHelper {

	private static final long serialVersionUID = 2405279524960162820L;

	/**
	 * DAO shared by every handler; it stays null until getCriarRemessaDAO first creates it.
	 */
	private CriarRemessaEstoqueDAO criarRemessaDAO;

	/**
	 * Creates the DAO on the first call and returns that same instance afterwards; every handler
	 * goes through this getter, never the field directly.
	 */
	private CriarRemessaEstoqueDAO getCriarRemessaDAO() {
		if (criarRemessaDAO == null) {
			criarRemessaDAO = new CriarRemessaEstoqueDAOImpl();
		}
		return criarRemessaDAO;
	}

	/**
	 * Ação Criar Remessa de Estoque
	 */
	@Override
	protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

		// Any Exception from a handler ends up in the catch below, where it is only logged, so the
		// request is not failed with an exception from here.
		try {

			LoggerUtil.logWarn(getClass(), "BEGIN");
			String acaoExecutada = req.getParameter("acao");

			LoggerUtil.logWarn(getClass(), "Açãoo a ser executada " + acaoExecutada);

			// A missing or non-numeric acao makes parseInt throw NumberFormatException, which the
			// catch logs; a number outside 1 to 13 falls through to default and does nothing.
			switch (Integer.parseInt(acaoExecutada)) {

			// Actions 1, 3, 5, 8, 9, 10 and 12 only fill request attributes and do not forward;
			// actions 2, 4, 6, 7, 11 and 13 forward to a JSP themselves.
			case 1:
				listarRepresentanteEstoque(req);
				break;

			case 2:
				consultarEstoqueMateriais(req, resp);
				break;

			case 3:
				listarRepresentanteResponsavelDestinatario(req);
				break;

			case 4:
				listarRepresentanteEstoqueDestinatario(req, resp);
				break;

			case 5:
				listarTipoMovimentacao(req, resp);
				break;

			// submeterRemessa reads the form values that action 11 stored in the session, so
			// action 11 must have run earlier in the same session.
			case 6:
				submeterRemessa(req, resp);
				break;

			case 7:
				consultarImobilizadoRepresentante(req, resp);
				break;

			case 8:
				consultarSubgrupoMateriais(req, resp);
				break;

			case 9:
				consultarTipoImobilizado(req, resp);
				break;

			case 10:
				consultarTransportadoras(req, resp);
				break;

			case 11:
				carregarDadosTela2(req, resp);
				break;

			// Action 12 loads every combo of the first screen at once and also clears the
			// included-item strings for a new shipment.
			case 12:
				carregarCombos(req, resp);
				break;

			case 13:
				consultarImobilizadoOutros(req, resp);
				break;

			default:
				break;

			}

		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
		} finally {
			// END is logged whether the handler succeeded, failed, or acao was not recognised.
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Runs six DAO lookups and exposes each list under its own request attribute, or its error
	 * text under mensagem, with an inventory check on the two representative lists.
	 */
	private void carregarCombos(HttpServletRequest req, HttpServletResponse resp) {
		UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
		StringBuffer log = new StringBuffer();
		// getSession(false) does not create a session, so one must already exist; without it the
		// setAttribute calls below, which sit outside the try, throw and reach the catch in
		// executeHttp.
		HttpSession session = req.getSession(false);
		LoggerUtil.logWarn(getClass(), "BEGIN");
		LoggerUtil.logWarn(getClass(), "Listar Representante Estoque.");

		log.append("\n\n\n PARÂMETROS ");
		log.append("\n\t - códigoRepresentanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
		log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");

		// Empty strings mean no items included; submeterRemessa and carregarDadosTela2 both skip
		// parsing when they find an empty string.
		session.setAttribute("imobilizadosIncluidos", "");
		session.setAttribute("materiaisIncluidos", "");

		try {

			// All six calls run before any result is checked, so an exception from any of them
			// skips every attribute below and leaves only the generic message from the catch.
			ListaCombosResponse responselistarRepresentanteEstoque = getCriarRemessaDAO().listarRepresentanteEstoque(usuarioRequest);
			ListaCombosResponse responseListarRepresentanteResponsavelDestinatario = getCriarRemessaDAO().listarRepresentanteResponsavelDestinatario(usuarioRequest);
			ListaCombosResponse responselistarTipoMovimentacao = getCriarRemessaDAO().listarTipoMovimentacao(usuarioRequest);
			ListaCombosResponse responseconsultarSubgrupoMateriais = getCriarRemessaDAO().consultarSubgrupoMateriais(usuarioRequest);
			ListaCombosResponse responseConsultarTipoImobilizado = getCriarRemessaDAO().consultarTipoImobilizado(usuarioRequest);
			ListaCombosResponse responseConsultarTransportadoras = getCriarRemessaDAO().consultarTransportadoras(usuarioRequest);

			boolean inventarioRemetente = false;
			boolean inventarioDestinatario = false;

			// Any entry whose identifier parses to 0 marks an inventory in progress; for
			// identifiers 15, 0 and 22 the flag becomes true. A non-numeric identifier makes
			// parseInt throw into the catch at the end.
			for (int i = 0; i < responselistarRepresentanteEstoque.getValues().length; i++) {
				if (Integer.parseInt(responselistarRepresentanteEstoque.getValues()[i].getIdentifier()) == 0)
					inventarioRemetente = true;
			}

			// Precedence: a DAO error wins over the inventory notice, and the list itself is
			// exposed only when neither applies.
			if (responselistarRepresentanteEstoque.hasError())
				req.setAttribute("mensagem", responselistarRepresentanteEstoque.getErrorDescription());
			else if (inventarioRemetente) {
				req.setAttribute("mensagemInventario", "Existe um inventário sendo realizado, nenhuma operaçãoo que realize movimentação de estoque pode ser executada durante este período.");
			} else
				req.setAttribute("listarRepresentanteEstoque", responselistarRepresentanteEstoque.getValues());

			// Every failing list writes the same mensagem key, so when several fail the last one
			// checked wins; the order is stock, movement type, carriers, subgroups, asset type,
			// subgroups again, then recipient.
			if (responselistarTipoMovimentacao.hasError())
				req.setAttribute("mensagem", responselistarTipoMovimentacao.getErrorDescription());
			else
				req.setAttribute("tipoMovimentacao", responselistarTipoMovimentacao.getValues());

			if (responseConsultarTransportadoras.hasError())
				req.setAttribute("mensagem", responseConsultarTransportadoras.getErrorDescription());
			else
				req.setAttribute("transportadoras", responseConsultarTransportadoras.getValues());

			if (responseconsultarSubgrupoMateriais.hasError())
				req.setAttribute("mensagem", responseconsultarSubgrupoMateriais.getErrorDescription());
			else
				req.setAttribute("subGrupoMaterialRepresentante", responseconsultarSubgrupoMateriais.getValues());

			if (responseConsultarTipoImobilizado.hasError())
				req.setAttribute("mensagem", responseConsultarTipoImobilizado.getErrorDescription());
			else
				req.setAttribute("consultarTipoImobilizado", responseConsultarTipoImobilizado.getValues());

			if (responseconsultarSubgrupoMateriais.hasError())
				req.setAttribute("mensagem", responseconsultarSubgrupoMateriais.getErrorDescription());
			else
				req.setAttribute("subGrupoMaterialRepresentante", responseconsultarSubgrupoMateriais.getValues());

			// Same inventory test for the recipient list, run before that list's own hasError
			// check.
			for (int i = 0; i < responseListarRepresentanteResponsavelDestinatario.getValues().length; i++) {
				if (Integer.parseInt(responseListarRepresentanteResponsavelDestinatario.getValues()[i].getIdentifier()) == 0)
					inventarioDestinatario = true;
			}

			// Both inventory notices share mensagemInventario, so when both lists report an
			// inventory the recipient notice replaces the sender one.
			if (responseListarRepresentanteResponsavelDestinatario.hasError())
				req.setAttribute("mensagem", responseListarRepresentanteResponsavelDestinatario.getErrorDescription());
			else if (inventarioDestinatario) {
				req.setAttribute("mensagemInventario", "Existe um inventário sendo realizado, nenhuma operação que realize movimentação de estoque pode ser executada durante este período.");
			} else
				req.setAttribute("representanteResponsavelDestinatario", responseListarRepresentanteResponsavelDestinatario.getValues());

		} catch (Exception e) {
			// Any failure here, including a parse error in the inventory loops, sets the generic
			// text instead of a DAO description.
			LoggerUtil.logError(getClass(), e);
			req.setAttribute("mensagem", "Erro ao listar marcas.");
		}

	}

	/**
	 * Action 10: fetches carriers under transportadoras, the same key carregarCombos fills,
	 * without forwarding.
	 */
	private void consultarTransportadoras(HttpServletRequest req, HttpServletResponse resp) {

		try {

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Atualizar Veículos");
			StringBuffer log = new StringBuffer();

			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - código representanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
			log.append("\n\n");

			try {
				// A DAO-reported error goes to mensagem; a thrown exception gets the generic text
				// in the catch below instead.
				ListaCombosResponse response = getCriarRemessaDAO().consultarTransportadoras(usuarioRequest);
				if (response.hasError())
					req.setAttribute("mensagem", response.getErrorDescription());
				else
					req.setAttribute("transportadoras", response.getValues());

			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar marcas.");
			}

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Action 9: fetches asset types under consultarTipoImobilizado, without forwarding.
	 */
	private void consultarTipoImobilizado(HttpServletRequest req, HttpServletResponse resp) {

		try {

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Listat");
			StringBuffer log = new StringBuffer();

			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - código representanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
			log.append("\n\n");

			try {
				ListaCombosResponse response = getCriarRemessaDAO().consultarTipoImobilizado(usuarioRequest);
				if (response.hasError())
					req.setAttribute("mensagem", response.getErrorDescription());
				else
					req.setAttribute("consultarTipoImobilizado", response.getValues());

			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar marcas.");
			}

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Action 8: fetches material subgroups under subGrupoMaterialRepresentante; the inner catch
	 * handles any Exception from the DAO call, so nothing from it escapes.
	 */
	private void consultarSubgrupoMateriais(HttpServletRequest req, HttpServletResponse resp) throws RemoteException, ServiceException {

		try {

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Listat");

			StringBuffer log = new StringBuffer();

			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - código representanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");

			log.append("\n\n");

			try {
				ListaCombosResponse response = getCriarRemessaDAO().consultarSubgrupoMateriais(usuarioRequest);
				if (response.hasError())
					req.setAttribute("mensagem", response.getErrorDescription());
				else
					req.setAttribute("subGrupoMaterialRepresentante", response.getValues());

			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar marcas.");
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Action 7: lists the representative's assets for one asset type and forwards to a JSON JSP,
	 * whether the lookup succeeded or not.
	 */
	private void consultarImobilizadoRepresentante(HttpServletRequest req, HttpServletResponse resp) throws ServiceException, ServletException, IOException {

		try {

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "consultarImobilizadoRepresentante");
			StringBuffer log = new StringBuffer();

			String codigoRepresentante = req.getParameter("representanteEstoque");
			// Parameter names and variables cross over here: tipoImobilizado holds the tipoProduto
			// parameter and tipoProduto holds codigoImobilizado.
			String tipoImobilizado = req.getParameter("tipoProduto");
			String tipoProduto = req.getParameter("codigoImobilizado");
			String produto = req.getParameter("produto");

			// codigoImobilizado and representanteEstoque must both be sent, since equals on a null
			// parameter throws. The produto filter is kept only for type 24, so
			// codigoImobilizado=7 sends an empty produto.
			if (!tipoProduto.equals("24")) {
				produto = "";
			}

			// An empty representative becomes "0", so the DAO receives 0L rather than null.
			if (codigoRepresentante.equals(""))
				codigoRepresentante = "0";

			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - código representanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
			log.append("\n\t - tipoImobilizado [").append(usuarioRequest.getIdUsuario()).append("]");
			log.append("\n\t - remetente [").append(usuarioRequest.getIdUsuario()).append("]");

			log.append("\n\n");

			Long codigoRepresentanteF = null;
			Long tipoProdutoF = null;

			// A non-numeric value is logged and the Long stays null, which is then what the DAO
			// receives.
			if (StringUtils.isNotEmpty(codigoRepresentante)) {
				try {
					codigoRepresentanteF = new Long(codigoRepresentante);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			if (StringUtils.isNotEmpty(tipoProduto)) {
				try {
					tipoProdutoF = new Long(tipoProduto);

				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				// The DAO gets the asset type as raw text, the representative and product type as
				// Longs, and the possibly cleared product filter; results are exposed as a List
				// under listaProdutos.
				ListaProdutosResponse responseListaProdutos = getCriarRemessaDAO().consultarImobilizadoRepresentante(usuarioRequest, tipoImobilizado, codigoRepresentanteF,
						tipoProdutoF, produto);
				if (responseListaProdutos.hasError())
					req.setAttribute("mensagem", responseListaProdutos.getErrorDescription());
				else
					req.setAttribute("listaProdutos", Arrays.asList(responseListaProdutos.getProdutos()));

			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar marcas.");
			}

			// Forwarding after the try means the JSP renders either listaProdutos or mensagem.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/consultarImobilizadoRepresentante.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Action 6: builds a Remessa from the session values, parses the included assets and
	 * materials, submits everything through the DAO and forwards to a JSP that shows the shipment
	 * number or an error.
	 */
	private void submeterRemessa(HttpServletRequest req, HttpServletResponse resp) throws ServiceException, ServletException, IOException {

		try {

			HttpSession session = req.getSession(false);
			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Submeter Remessa");

			// Every session attribute read here must be present, since toString on a missing one
			// throws NullPointerException; that skips the forward and is only logged by
			// executeHttp. Action 11 stores all of them.
			String nfRemessa = session.getAttribute("nfRemessa").toString();
			String quantidade = session.getAttribute("quantidadeVolumes").toString();
			String observacao = session.getAttribute("observacao").toString();
			String idRepresentante = session.getAttribute("idRepresentanteResp").toString();
			String idRepresentanteDest = session.getAttribute("idRepresentanteRespDest").toString();
			String idRepresentanteDestE = session.getAttribute("idRepresentanteRespDestE").toString();
			String idTipoMovimentacao = session.getAttribute("idTipoMovimentacao").toString();
			String idTransportadora = session.getAttribute("idTransportadora").toString();

			String imobilizadosIncluidos = session.getAttribute("imobilizadosIncluidos").toString();
			String materiaisIncluidos = session.getAttribute("materiaisIncluidos").toString();

			String tipoProduto = session.getAttribute("tipoProduto").toString();
			String tipoImobilizado = session.getAttribute("idTipoImobilizado").toString();

			String representanteResponsavel = req.getParameter("representanteResp");

			String remetenteRepresentanteResponsavel = usuarioRequest.getIdUsuario();
			String remetenteRepresentanteEstoque = idRepresentanteDestE;
			String destinatarioRepresentanteResponsavel = idRepresentante;
			String destinatarioRepresentanteEstoque = idRepresentanteDest;
			String tipoMovimentacao = idTipoMovimentacao;
			String quantidadeVolumes = quantidade;
			String observacaoRemessa = observacao;
			String codigoTransportadora = idTransportadora;

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - código representanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");

			log.append("\n\t - remetenteRepresentanteResponsavel [").append(remetenteRepresentanteResponsavel).append("]");
			log.append("\n\t - remetenteRepresentanteEstoque [").append(remetenteRepresentanteEstoque).append("]");
			log.append("\n\t - destinat\ufffdrioRepresentanteResponsavel [").append(destinatarioRepresentanteResponsavel).append("]");
			log.append("\n\t - destinatarioRepresentanteEstoque [").append(destinatarioRepresentanteEstoque).append("]");
			log.append("\n\t - tipoMovimentação [").append(tipoMovimentacao).append("]");
			log.append("\n\t - quantidadeVolumes [").append(quantidadeVolumes).append("]");
			log.append("\n\t - ObservaçãoRemessa [").append(observacaoRemessa).append("]");

			List<Produto> produtoList = new ArrayList<Produto>();
			// Asset records are separated by @ and fields by ;. The empty check matters because
			// splitting an empty string yields one empty record.
			String[] produtos = imobilizadosIncluidos.split("@");
			// Preenche o vetor de produtos

			if (!imobilizadosIncluidos.equals("")) {

				Produto produto = new Produto();

				for (int i = 0; i < produtos.length; i++) {

					String[] produtosArray = produtos[i].split(";");

					// A 7-field record takes its type from field 6 and an 8-field record from
					// field 7; both take serial from field 0, code from field 1 and status from
					// field 5. Example: S9;120;x;v;m;A;3 gives serial S9, code 120, status A, type
					// 3.
					if (produtosArray.length == 7) {
						produto.setCodigo(Long.valueOf(produtosArray[1]));
						if (produtosArray[6].equals("24"))
							produto.setTipoImobilizado(new Integer("24"));
						else
							produto.setTipoImobilizado(new Integer(produtosArray[6]));
						produto.setSerieImobilizado(produtosArray[0]);
						produto.setStatusImobilizado(produtosArray[5]);
					}

					if (produtosArray.length == 8) {
						produto.setCodigo(Long.valueOf(produtosArray[1]));
						if (produtosArray[7].equals("24"))
							produto.setTipoImobilizado(new Integer("24"));
						else
							produto.setTipoImobilizado(new Integer(produtosArray[7]));
						produto.setSerieImobilizado(produtosArray[0]);
						produto.setStatusImobilizado(produtosArray[5]);
					}

					// A record of any other length is still added, with no fields set; a fresh
					// Produto follows each add so entries never share one instance.
					produtoList.add(produto);
					produto = new Produto();
				}

			}

			List<Produto> materiaisList = new ArrayList<Produto>();
			// Material records use field 0 as the code and field 3 as the quantity sent;
			// carregarDadosTela2 reads that same field 3 as quantidadeStatusTransito. Example:
			// 55;Cabo;10;4 submits code 55 with quantidadeEstoque 4. Fewer than four fields throws
			// ArrayIndexOutOfBoundsException.
			String[] materiais = materiaisIncluidos.split("@");
			// Preenche o vetor de materiais

			if (!materiaisIncluidos.equals("")) {

				Produto material = new Produto();

				for (int i = 0; i < materiais.length; i++) {

					String[] imobilizadosArray = materiais[i].split(";");
					material.setCodigo(Long.valueOf(imobilizadosArray[0]));
					material.setQuantidadeEstoque(Long.valueOf(imobilizadosArray[3]));

					materiaisList.add(material);
					material = new Produto();
				}

			}

			// An empty or non-numeric volume count falls back to 0 instead of failing the
			// submission.
			int quantidadeVolumesF = 0;
			if (StringUtils.isNotEmpty(quantidadeVolumes)) {
				try {
					quantidadeVolumesF = Integer.parseInt(quantidadeVolumes);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			Representante representante = new Representante();

			// Sender responsible comes from the logged-in user's client code; sender stock from
			// idRepresentanteResp, recipient responsible from idRepresentanteRespDest, recipient
			// stock from idRepresentanteRespDestE. Long.valueOf throws on an empty id, which
			// reaches executeHttp with no forward.
			representante.setCodigoRemetenteRepreResponsavel(usuarioRequest.getCodigoCliente().longValue());
			representante.setCodigoRemetenteRepreEstoque(Long.valueOf(idRepresentante));
			representante.setCodigoDestinatarioRepreResponsavel(Long.valueOf(idRepresentanteDest));
			representante.setCodigoDestinatarioRepreEstoque(Long.valueOf(idRepresentanteDestE));

			Remessa remessa = new Remessa();
			Empresa empresa = new Empresa();
			// The carrier id must be numeric as well; Long.valueOf on it runs outside the inner
			// try.
			empresa.setCodigoEmpresa(Long.valueOf(codigoTransportadora));
			remessa.setRepresentante(representante);
			remessa.setTipoMovimentacaoRemessa(tipoMovimentacao);

			remessa.setQuantidadeVolumes(quantidadeVolumesF);
			remessa.setTransportadoraRemessa(empresa);
			remessa.setObservacaoRemessa(observacaoRemessa);

			// nfRemessa is optional: an empty value leaves it unset, while non-numeric text throws
			// outside the inner try.
			if (StringUtils.isNotEmpty(nfRemessa)) {
				remessa.setNfRemessa(Integer.valueOf(nfRemessa));
			}

			try {
				// With no included items the DAO receives empty arrays, not null.
				RemessaResponse response = getCriarRemessaDAO().submeterRemessa(remessa, usuarioRequest, produtoList.toArray(new Produto[0]), materiaisList.toArray(new Produto[0]));

				if (response.hasError())
					req.setAttribute("mensagem", response.getErrorDescription());
				else {

					System.out.print(response.getRemessa().getNfObr());

					// A flag equal to t after trimming means the sender must issue the invoice, so
					// notaObrigatoria names the sender; numeroRemessa is set in both branches.
					if (response.getRemessa().getNfObr().trim().equals("t")) {
						String msg = "O Representante " + response.getRemessa().getRepresentante().getRemetenteReprResponsavel() + " deve emitir a Nota Fiscal correspondente e gravar na Remessa.";
						req.setAttribute("notaObrigatoria", msg);
						req.setAttribute("numeroRemessa", response.getRemessa().getNumeroRemessa());
					} else {
						req.setAttribute("numeroRemessa", response.getRemessa().getNumeroRemessa());
					}

				}

			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				// The generic text replaces any detail; the exception itself is only logged.
				req.setAttribute("mensagem", "Erro ao submeter Remessa.");
			}

			// The forward also runs after a failed submission, so the JSP can show mensagem.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/RecuperarNumeroRemessaCriada.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Action 5: fetches movement types under tipoMovimentacao, without forwarding.
	 */
	private void listarTipoMovimentacao(HttpServletRequest req, HttpServletResponse resp) throws RemoteException, ServiceException {

		try {

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Listat");
			StringBuffer log = new StringBuffer();

			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - código representanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");

			log.append("\n\n");

			try {
				ListaCombosResponse response = getCriarRemessaDAO().listarTipoMovimentacao(usuarioRequest);
				if (response.hasError())
					req.setAttribute("mensagem", response.getErrorDescription());
				else
					req.setAttribute("tipoMovimentacao", response.getValues());

			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar marcas.");
			}

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Action 4: lists the stock representatives for the chosen responsible recipient and forwards
	 * to a JSON JSP in every outcome of the lookup.
	 */
	private void listarRepresentanteEstoqueDestinatario(HttpServletRequest req, HttpServletResponse resp) throws ServiceException, ServletException, IOException {

		try {

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Atualizar Veículos");
			StringBuffer log = new StringBuffer();

			String codigoRepresentante = req.getParameter("codigoRepresentanteRespDestinatario");

			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - código representanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
			log.append("\n\t - codigoRepresentanteDestinat\ufffdrio [").append(usuarioRequest.getIdUsuario()).append("]");

			log.append("\n\n");

			Long codigoRepresentanteF = null;

			// An absent or non-numeric code leaves the Long null, and the DAO is still called with
			// it.
			if (StringUtils.isNotEmpty(codigoRepresentante)) {
				try {
					codigoRepresentanteF = new Long(codigoRepresentante);
				} catch (NumberFormatException numberFormatException) {
					LoggerUtil.logError(getClass(), numberFormatException);
				}
			}

			try {
				ListaCombosResponse response = getCriarRemessaDAO().listarRepresentanteEstoqueDestinatario(usuarioRequest, codigoRepresentanteF);
				if (response.hasError())
					req.setAttribute("mensagem", response.getErrorDescription());
				else {
					// On success mensagem is set to an empty string, so the JSP finds it set
					// rather than missing.
					req.setAttribute("mensagem", "");
					req.setAttribute("listaRepresentanteEstoqueDestinatarios", Arrays.asList(response.getValues()));
				}
			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar marcas.");
			}

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaRepresentanteEstoqueDestinatario.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Action 3: fetches responsible recipients under representanteResponsavelDestinatario, without
	 * the inventory check carregarCombos applies.
	 */
	private void listarRepresentanteResponsavelDestinatario(HttpServletRequest req) throws RemoteException, ServiceException {

		try {

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Atualizar Veículos");
			StringBuffer log = new StringBuffer();

			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - código representanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
			log.append("\n\n");

			try {
				ListaCombosResponse response = getCriarRemessaDAO().listarRepresentanteResponsavelDestinatario(usuarioRequest);
				if (response.hasError())
					req.setAttribute("mensagem", response.getErrorDescription());
				else
					req.setAttribute("representanteResponsavelDestinatario", response.getValues());

			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao listar marcas.");
			}
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

	/**
	 * Action 2: lists the material stock of one representative and subgroup and forwards to a JSON
	 * JSP.
	 */
	private void consultarEstoqueMateriais(HttpServletRequest req, HttpServletResponse resp) throws RemoteException, ServiceException {
		UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
		StringBuffer log = new StringBuffer();
		LoggerUtil.logWarn(getClass(), "BEGIN");
		LoggerUtil.logWarn(getClass(), "consultarEstoqueMateriais.");
		String codigoRepresentante = req.getParameter("representanteEstoque");
		String codigoSubGrupoMaterial = req.getParameter("codigoMaterial");
		String tipoProduto = req.getParameter("tipoProduto");

		Long codigoRepresentanteF = null;
		// The subgroup defaults to 0 when absent or non-numeric and the representative to null;
		// tipoProduto passes through unparsed.
		int codigoSubGrupoMaterialF = 0;

		if (StringUtils.isNotEmpty(codigoRepresentante)) {
			try {
				codigoRepresentanteF = new Long(codigoRepresentante);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		if (StringUtils.isNotEmpty(codigoSubGrupoMaterial)) {
			try {
				codigoSubGrupoMaterialF = Integer.parseInt(codigoSubGrupoMaterial);
			} catch (NumberFormatException numberFormatException) {
				LoggerUtil.logError(getClass(), numberFormatException);
			}
		}

		log.append("\n\n\n PARÂMETROS ");
		log.append("\n\t - códigoRepresentanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
		log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
		log.append("\n\t - representantePesquisaC\ufffddigo [").append(codigoRepresentante).append("]");
		log.append("\n\t - codigoSubgrupoMaterial [").append(codigoSubGrupoMaterial).append("]");

		try {
			ListaProdutosResponse response = getCriarRemessaDAO().consultarEstoqueMateriais(usuarioRequest, codigoRepresentanteF, codigoSubGrupoMaterialF, tipoProduto);
			if (response.hasError())
				req.setAttribute("mensagem", response.getErrorDescription());
			else {
				req.setAttribute("listaEstoqueMateriaisRepr", Arrays.asList(response.getProdutos()));
			}

			// The forward is inside the try, so an exception from the DAO or the forward skips
			// rendering; the catch logs it and sets mensagem to an empty string.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listaEstoqueMateriais.jsp");
			dispatcher.forward(req, resp);

		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
			req.setAttribute("mensagem", "");

		}

	}

	/**
	 * Action 1: exposes the stock representative list under the same key as carregarCombos, but
	 * without the inventory check.
	 */
	private void listarRepresentanteEstoque(HttpServletRequest req) throws RemoteException, ServiceException {
		UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
		StringBuffer log = new StringBuffer();
		LoggerUtil.logWarn(getClass(), "BEGIN");
		LoggerUtil.logWarn(getClass(), "Listar Representante Estoque.");

		log.append("\n\n\n PARÂMETROS ");
		log.append("\n\t - códigoRepresentanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
		log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");

		try {

			ListaCombosResponse responselistarRepresentanteEstoque = getCriarRemessaDAO().listarRepresentanteEstoque(usuarioRequest);
			if (responselistarRepresentanteEstoque.hasError())
				req.setAttribute("mensagem", responselistarRepresentanteEstoque.getErrorDescription());
			else
				req.setAttribute("listarRepresentanteEstoque", responselistarRepresentanteEstoque.getValues());

		} catch (Exception e) {
			LoggerUtil.logError(getClass(), e);
			req.setAttribute("mensagem", "Erro ao listar marcas.");
		}

	}

	/**
	 * Action 11: copies the second screen's form into the session for submeterRemessa, builds
	 * listaImobilizados and listaMateriais for display, then forwards to mensagem.jsp.
	 */
	private void carregarDadosTela2(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

		try {

			// An existing session is required here too; without one the first setAttribute throws
			// into the catch below.
			HttpSession session = req.getSession(false);

			String imobilizadosIncluidos = req.getParameter("imobilizadosIncluidos");
			String materiaisIncluidos = req.getParameter("materiaisIncluidos");
			String nomeRepresentanteResp = req.getParameter("nomeRepresentanteResp");
			String nomeRepresentanteRespDest = req.getParameter("nomeRepresentanteRespDest");
			String nomeRepresentanteRespDestE = req.getParameter("nomeRepresentanteRespDestE");
			String idRepresentanteResp = req.getParameter("idRepresentanteResp");
			String idRepresentanteRespDest = req.getParameter("idRepresentanteRespDest");
			String idRepresentanteRespDestE = req.getParameter("idRepresentanteRespDestE");
			String idTipoMovimentacao = req.getParameter("idTipoMovimentacao");
			String idTipoProduto = req.getParameter("idTipoProduto");
			String idTransportadora = req.getParameter("idTransportadora");
			String idTipoImobilizado = req.getParameter("idTipoImobilizado");
			String imobilizadosTabela = req.getParameter("imobilizadosTabela");
			String itemImobilizado = req.getParameter("itemImobilizado");
			String nfRemessa = req.getParameter("nfRemessa");

			// The Selecione... placeholder means nothing chosen, so an empty label is stored
			// instead.
			if (nomeRepresentanteResp.equals("Selecione..."))
				nomeRepresentanteResp = "";
			if (nomeRepresentanteRespDest.equals("Selecione..."))
				nomeRepresentanteRespDest = "";
			if (nomeRepresentanteRespDestE.equals("Selecione..."))
				nomeRepresentanteRespDestE = "";

			String tipoMovimentacao = req.getParameter("tipoMovimentacao");
			String transportadora = req.getParameter("transportadora");
			String quantidadeVolumes = req.getParameter("quantidadeVolumes");
			// The parameter text is turned back into ISO-8859-1 bytes and read as UTF-8, then
			// newlines become <br /> tags; observacao and tipoProduto must be present or getBytes
			// throws on null.
			String observacao = new String(req.getParameter("observacao").getBytes("ISO-8859-1"), "UTF-8").replaceAll("\n", "<br />");

			String tipoProduto = new String(req.getParameter("tipoProduto").getBytes("ISO-8859-1"), "UTF-8");

			// Movement id 0 means none chosen, so its label is cleared.
			if (idTipoMovimentacao.equals("0"))
				tipoMovimentacao = "";

			if (transportadora.equals("Selecione..."))
				transportadora = "";

			// The session is written before the item lists are parsed, so a malformed record below
			// still leaves these attributes stored but skips the forward.
			session.setAttribute("imobilizadosTabela", imobilizadosTabela);
			session.setAttribute("imobilizadosIncluidos", imobilizadosIncluidos);
			session.setAttribute("materiaisIncluidos", materiaisIncluidos);
			session.setAttribute("nomeRepresentanteResp", nomeRepresentanteResp);
			session.setAttribute("nomeRepresentanteRespDest", nomeRepresentanteRespDest);
			session.setAttribute("nomeRepresentanteRespDestE", nomeRepresentanteRespDestE);
			session.setAttribute("tipoMovimentacao", tipoMovimentacao);
			session.setAttribute("tipoProduto", tipoProduto);
			session.setAttribute("transportadora", transportadora);
			session.setAttribute("quantidadeVolumes", quantidadeVolumes);
			session.setAttribute("observacao", observacao);
			session.setAttribute("itemImobilizado", itemImobilizado);
			session.setAttribute("nfRemessa", nfRemessa);

			session.setAttribute("idRepresentanteResp", idRepresentanteResp);
			session.setAttribute("idRepresentanteRespDest", idRepresentanteRespDest);
			session.setAttribute("idRepresentanteRespDestE", idRepresentanteRespDestE);
			session.setAttribute("idTipoMovimentacao", idTipoMovimentacao);
			session.setAttribute("idTipoProduto", idTipoProduto);
			session.setAttribute("idTransportadora", idTransportadora);
			session.setAttribute("idTipoImobilizado", idTipoImobilizado);

			// Each asset record needs at least six ;-separated fields: serial, code, description,
			// version, model and status. Example: S9;120;Router;2;X1;A.
			if (!imobilizadosIncluidos.equals("")) {

				List<Produto> produtoList = new ArrayList<Produto>();
				String[] produtos = imobilizadosIncluidos.split("@");

				Produto produto = new Produto();

				for (int i = 0; i < produtos.length; i++) {

					String[] produtosArray = produtos[i].split(";");
					produto.setSerieImobilizado(produtosArray[0]);
					produto.setCodigo(Long.valueOf(produtosArray[1]));
					produto.setDescricaoItemImobilizado(produtosArray[2]);
					produto.setVersaoImobilizado(produtosArray[3]);
					produto.setModeloImobilizado(produtosArray[4]);
					produto.setStatusImobilizado(produtosArray[5]);

					produtoList.add(produto);
					produto = new Produto();
				}

				// listaImobilizados is written only when items exist; with an empty string, any
				// earlier session value is left in place.
				session.setAttribute("listaImobilizados", Arrays.asList(produtoList.toArray(new Produto[0])));
			}

			if (!materiaisIncluidos.equals("")) {

				List<Produto> materiaisList = new ArrayList<Produto>();
				String[] materiais = materiaisIncluidos.split("@");

				Produto material = new Produto();

				for (int i = 0; i < materiais.length; i++) {

					// Each material record needs four fields: code, description, stock quantity
					// and transit quantity. Example: 55;Cabo;10;4 gives stock 10 and transit 4.
					String[] imobilizadosArray = materiais[i].split(";");
					material.setCodigo(Long.valueOf(imobilizadosArray[0]));
					material.setDescricao(imobilizadosArray[1]);
					material.setQuantidadeEstoque(Long.valueOf(imobilizadosArray[2]));
					material.setQuantidadeStatusTransito(Integer.valueOf(imobilizadosArray[3]));

					materiaisList.add(material);
					material = new Produto();
				}

				session.setAttribute("listaMateriais", Arrays.asList(materiaisList.toArray(new Produto[0])));

			}

			// Reached only when every field parsed; the JSP receives no list data in the request,
			// only the session values set above.
			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
			dispatcher.forward(req, resp);

		} catch (Exception e) {
			// On failure mensagem is set to erro and the error logged, with no forward from here.
			req.setAttribute("mensagem", "erro");
			LoggerUtil.logError(getClass(), e);
		}

	}

	/**
	 * Action 13: lists products for the given product type under produtoTipo and forwards to
	 * listarProdutos.jsp whether or not the lookup failed.
	 */
	private void consultarImobilizadoOutros(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

		try {

			UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Atualizar Veículos");
			StringBuffer log = new StringBuffer();

			log.append("\n\n\n PARÂMETROS ");
			log.append("\n\t - código representanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
			String tipoProduto = req.getParameter("tipoProduto");
			log.append("\n\n");

			try {
				ListaCombosResponse response = getCriarRemessaDAO().consultarImobilizadoOutros(usuarioRequest, tipoProduto);
				if (response.hasError())
					req.setAttribute("mensagem", response.getErrorDescription());
				else
					req.setAttribute("produtoTipo", Arrays.asList(response.getValues()));

			} catch (Exception e) {
				LoggerUtil.logError(getClass(), e);
				req.setAttribute("mensagem", "Erro ao Imobilizado outros.");
			}

			RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/listarProdutos.jsp");
			dispatcher.forward(req, resp);

		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}

	}

}
